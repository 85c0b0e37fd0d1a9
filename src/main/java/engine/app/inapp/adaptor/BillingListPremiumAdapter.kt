/*
 * Fills a comparison table of premium features, one BillingPremium per row, in which row 0 acts as
 * a header and the last row gets its own background. onBindViewHolder passes each row's position
 * and the list size to CustomViewHolder.bind. bind uses them to pick the row background, and uses
 * the Slave.INAPP_IS_SHOW_ICON and INAPP_IS_SHOW_FEATURE_ICON flags to choose between icons and
 * text for the free and premium columns. After setting the feature text, bind does the rest of its
 * work inside one try block.
 */
package engine.app.inapp.adaptor

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pnd.adshandler.R
import com.squareup.picasso.Picasso
import engine.app.server.v2.BillingPremium
import engine.app.server.v2.Slave

class BillingListPremiumAdapter(val context: Context, var billingList: ArrayList<BillingPremium>) :
    RecyclerView.Adapter<BillingListPremiumAdapter.CustomViewHolder>() {


    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val featureText: TextView = itemView.findViewById(R.id.I1);
        val freeIcon: ImageView
        val premiumIcon :ImageView
        val featureIcon :ImageView
        val freeText :TextView
        val premiumText :TextView
        val rowBackground :RelativeLayout
        val rowLayout : RelativeLayout
        init {
            freeIcon = itemView.findViewById(R.id.H0);
             premiumIcon = itemView.findViewById(R.id.G0);
             featureIcon = itemView.findViewById(R.id.E0);
             freeText = itemView.findViewById(R.id.d2);
             premiumText = itemView.findViewById(R.id.c2);
             rowBackground = itemView.findViewById(R.id.i1);
             rowLayout = itemView.findViewById(R.id.q1);
        }

        fun bind(billing: BillingPremium,position:Int,count:Int) {
            featureText.text = billing.feature_text

            // Color.parseColor throws on a malformed color string. The catch below swallows the
            // exception, so the remaining steps for that row are skipped and its views keep what
            // they held before.
            try
            {
                // Feature icons load only when the flag equals true and the URL is longer than 10
                // characters.
                if (Slave.INAPP_IS_SHOW_FEATURE_ICON.equals("true")) {
                    if (billing.feature_icon != null && billing.feature_icon.length > 0) {
                        if (billing.feature_icon != null && billing.feature_icon.length > 10) {
                            Picasso.get().load(billing.feature_icon).into(featureIcon)
                        }
                    }
                }
                if (position==0){
                    featureText.setTypeface(featureText.typeface, Typeface.BOLD)
                }
                // Position 0 gets k, position count-1 gets i, and every other row gets a fixed
                // translucent color. With a single row, 0 equals count-1, but the header test runs
                // first, so that row gets k.
                if (position==0){
                    if (billing.feature_text_color!=null &&billing.feature_text_color.length >0){
                     featureText.setTextColor(Color.parseColor(billing.feature_text_color))
                    }
                    rowBackground.setBackgroundResource(R.drawable.k)
                }
                else if (position==count-1){
                    rowBackground.setBackgroundResource(R.drawable.i)
                }
                else{
                    rowBackground.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                }
                // Row 0 always reaches the else branch because position!=0 fails there, so the
                // header shows free_text and premium_text even when icons are on. Other rows load
                // icons when INAPP_IS_SHOW_ICON is true and show text otherwise.
                if (Slave.INAPP_IS_SHOW_ICON.equals("true")&&position!=0) {
                    if (billing.premium_icon != null && billing.premium_icon.length > 0) {
                        if (billing.premium_icon != null && billing.premium_icon.length > 10) {
                            Picasso.get().load(billing.premium_icon).into(premiumIcon)
                        }
                    }
                    if (billing.free_icon != null && billing.free_icon.length > 0) {
                        if (billing.free_icon != null && billing.free_icon.length > 10) {
                            Picasso.get().load(billing.free_icon).into(freeIcon)
                        }
                    }
                }else{
                    freeText.text = billing.free_text
                    premiumText.text = billing.premium_text
                    if (billing.premium_text_color!=null &&billing.premium_text_color.length >0){
                        premiumText.setTextColor(Color.parseColor(billing.premium_text_color))
                    }

                    if (billing.free_text_color!=null &&billing.free_text_color.length >0){
                        freeText.setTextColor(Color.parseColor(billing.free_text_color))
                    }
                    if (position==0){
                        freeText.setTypeface(freeText.typeface, Typeface.BOLD)
                        premiumText.setTypeface(premiumText.typeface, Typeface.BOLD)
                    }

                }
            }
            catch (ex:Exception)
            {

            }
        }
    }

    override fun onBindViewHolder(viewHolder: CustomViewHolder, position: Int) {
        val billing = billingList[position] as BillingPremium
        // Passing billingList.size lets bind recognise the last row.
        viewHolder.bind(billing,position,billingList.size)
    }

    override fun getItemCount(): Int {
        return billingList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.r, null)
        return CustomViewHolder(view)
    }

}
