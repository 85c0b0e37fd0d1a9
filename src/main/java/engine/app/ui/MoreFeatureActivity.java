/*
 * Shows a banner passed in the launch extras and opens a link when its card is tapped. onCreate
 * stores the "clickurl" extra and has Picasso load the "bannerurl" image asynchronously. The
 * card's click listener hands the stored URL to openUrl, which fires an ACTION_VIEW intent.
 */
package engine.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.pnd.adshandler.R;

import com.squareup.picasso.Picasso;

public class MoreFeatureActivity extends Activity {

    /**
     * Set once in onCreate and read by the card listener; while it is null, taps do nothing.
     */
    public  String getClickUrl = null;

    public  void openUrl(Context context, String urlString) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
            // NEW_TASK lets this start the viewer from any Context, not only an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.L);

        CardView cardView = (CardView)findViewById(R.id.x);
        ImageView imageView = (ImageView) findViewById(R.id.e0);


        Intent intent = getIntent();

        getClickUrl = intent.getStringExtra("clickurl");
        String sourceImagePath = intent.getStringExtra("bannerurl");

        // Without a banner extra the image view keeps its layout content.
        if(sourceImagePath != null){
            Picasso.get().load(sourceImagePath).into(imageView);
        }



        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(getClickUrl != null){
                    openUrl(MoreFeatureActivity.this,getClickUrl);
                }
            }
        });

    }
}
