/*
 * Dialog that lets the user pick 1 or 2 or close. onCreate sets up the layout and makes this
 * dialog the click listener for three views. onClick reports the chosen value to the callback from
 * the constructor and then cancels. The close view cancels without reporting.
 */
package engine.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.pnd.adshandler.R;

public class ShowAssetValueDialog extends Dialog implements View.OnClickListener{

    /**
     * onClick calls this without a check, so it must be set before a value view is clicked.
     */
    public OnSelecteShowValueCallBack callBack;

    public interface OnSelecteShowValueCallBack{
        public void onValueSelected(int value);
    }

    public ShowAssetValueDialog(Activity activity, OnSelecteShowValueCallBack callBack) {
        super(activity);
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // The view held as oneCoinTV reports 1 and twoCoinTV reports 2. The callback runs before
        // cancel, while the dialog is still showing.
        if(v.getId() == R.id.s1){
            this.callBack.onValueSelected(1);
            this.cancel();
        }
        else if(v.getId() == R.id.t1){
            this.callBack.onValueSelected(2);
            this.cancel();
        } else if(v.getId() == R.id.J){
            this.cancel();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.E);
        TextView twoCoinTV = (TextView)findViewById(R.id.t1);
        TextView oneCoinTV = (TextView)findViewById(R.id.s1);
        ImageView closeIV = (ImageView)findViewById(R.id.J);
        twoCoinTV.setOnClickListener(this);
        oneCoinTV.setOnClickListener(this);
        closeIV.setOnClickListener(this);
    }
}
