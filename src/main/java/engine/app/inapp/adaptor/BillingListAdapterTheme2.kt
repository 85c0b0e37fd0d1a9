/*
 * Binds a list of billing plans into selectable cards and reports choices to a
 * RecyclerViewClickListener. selectedPosition marks the one card drawn as chosen; each bind checks
 * it against the Slave plan flags, and an accepted tap moves it and rebinds every row. A second
 * pass on billing_type then marks a plan the user already holds, with a checked box hidden and a
 * button shown. It also fades plans that an active plan outranks. The view holder fills in price,
 * trial and offer texts, plus a struck-through earlier price during a price experiment.
 */
package engine.app.inapp.adaptor

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import com.squareup.picasso.Picasso

import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logEvent2
import engine.app.listener.RecyclerViewClickListener
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave

class BillingListAdapterTheme2(
    internal var context: Context,
    private val billingList: ArrayList<Billing>,
    private val recyclerViewClickListener: RecyclerViewClickListener
) :
    RecyclerView.Adapter<BillingListAdapterTheme2.CustomViewHolder>() {
    /**
     * Starts on the first row and changes only when a tap passes the checks in the click listener.
     */
    var selectedPosition = 0
    override fun getItemCount(): Int {
        return billingList.size
    }


    /**
     * Maps a billing_type to its Slave flag; "free" asks hasPurchased(context) instead, and any
     * other string counts as not active.
     */
    private fun isPlanActive(billingType: String): Boolean {
        return when (billingType) {
            "weekly" -> Slave.IS_WEEKLY
            "monthly" -> Slave.IS_MONTHLY
            "quarterly" -> Slave.IS_QUARTERLY
            "halfYear" -> Slave.IS_HALFYEARLY
            "yearly" -> Slave.IS_YEARLY
            "pro" -> Slave.IS_PRO
            "free" -> Slave.hasPurchased(context)
            else -> false
        }
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val billing = billingList[position] as Billing
        holder.bind(billing)

        // Reset on every bind because a recycled holder may carry the checked state of another
        // row.
        holder.checkBox.isChecked = false
        if (position == selectedPosition) {

            val billingType = billing.billing_type
            val isAlreadyPlan1 = isPlanActive(billingType)
            // A selected row whose plan is already held stays unchecked with the plain background.
            if (!isAlreadyPlan1) {
                holder.checkBox.isChecked = true

                holder.container.setBackgroundResource(R.drawable.m)
                // Posted 100 ms later on the binding thread's looper, so the listener runs after
                // this bind has returned rather than during it.
                Handler().postDelayed({ recyclerViewClickListener.onItemSelected(position) }, 100)
            } else {
                holder.checkBox.isChecked = false
                holder.container.setBackgroundResource(R.drawable.j)

            }

        } else {
            holder.checkBox.isChecked = false
            holder.container.setBackgroundResource(R.drawable.j)

        }
        holder.container.setOnClickListener { view ->

            // A yearly member may still pick the pro plan; any other active plan blocks the selection
            if (Slave.IS_PRO || !Slave.IS_YEARLY || !billing.billing_type.equals("pro")) {
                // Example: a monthly member taps the weekly card; neither flag is set and
                // isPlanActive("weekly") is false, so the tap is accepted, while tapping the
                // monthly card shows the toast.
                if (Slave.IS_PRO || Slave.IS_YEARLY) {
                    Toast.makeText(context, "You are already a premium member", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }

                val billingType = billing.billing_type

                val isAlreadyPlan = isPlanActive(billingType)

                if (isAlreadyPlan) {
                    Toast.makeText(context, "You are already a premium member", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
            }

            context.logEvent2(
                EngineAnalyticsConstant.INAPP_PLAN_CLICKED
            )
            // Set before notifyDataSetChanged so the full rebind redraws the old and new chosen
            // cards; onViewClicked receives the tapped view first.
            selectedPosition = position
            recyclerViewClickListener.onViewClicked(view, position)
            notifyDataSetChanged()
        }


        // Runs after the selection styling, so for a held plan it overrides that styling and calls
        // onItemSelected at once, with no delay.
        val prod_type = billing.billing_type

        if (prod_type != null && prod_type.equals("free")) {

            Slave.hasPurchased(context)


        } else if (prod_type != null && prod_type.equals("monthly")) {
            // A held monthly plan is shown checked, with the checkbox hidden and the button
            // visible.
            if (Slave.IS_MONTHLY) {
                holder.container.setBackgroundResource(R.drawable.m)
                holder.checkBox.isChecked = true
                holder.checkBox.visibility = View.GONE
                holder.button.visibility = View.VISIBLE
                recyclerViewClickListener.onItemSelected(position)

            } else if (Slave.IS_PRO || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                // Faded when pro, quarterly, half-year or yearly is active; the card stays
                // tappable and the click checks decide what happens.
                holder.container.alpha = 0.5f

            }
        } else if (prod_type != null && prod_type.equals("halfYear")) {
            if (Slave.IS_HALFYEARLY) {
                holder.container.setBackgroundResource(R.drawable.m)
                holder.checkBox.isChecked = true
                holder.checkBox.visibility = View.GONE
                holder.button.visibility = View.VISIBLE
                recyclerViewClickListener.onItemSelected(position)


            } else if (Slave.IS_PRO || Slave.IS_YEARLY) {
                // Half-year fades only under pro or yearly.
                holder.container.alpha = 0.5f

            }
        } else if (prod_type != null && prod_type.equals("quarterly")) {
            if (Slave.IS_QUARTERLY) {
                holder.container.setBackgroundResource(R.drawable.m)
                holder.checkBox.isChecked = true
                holder.checkBox.visibility = View.GONE
                holder.button.visibility = View.VISIBLE
                recyclerViewClickListener.onItemSelected(position)


            } else if (Slave.IS_PRO || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                // Quarterly fades under pro, half-year or yearly.
                holder.container.alpha = 0.5f

            }
        } else if (prod_type != null && prod_type.equals("yearly")) {
            if (Slave.IS_YEARLY) {
                holder.container.setBackgroundResource(R.drawable.m)

                holder.checkBox.isChecked = true
                holder.checkBox.visibility = View.GONE
                holder.button.visibility = View.VISIBLE
                recyclerViewClickListener.onItemSelected(position)

            } else if (Slave.IS_PRO) {
                // Yearly fades only under pro.
                holder.container.alpha = 0.5f

            }

        } else if (prod_type != null && prod_type.equals("weekly")) {
            if (Slave.IS_WEEKLY) {
                holder.container.setBackgroundResource(R.drawable.m)
                holder.checkBox.isChecked = true
                holder.checkBox.visibility = View.GONE
                holder.button.visibility = View.VISIBLE
                recyclerViewClickListener.onItemSelected(position)


            } else if (Slave.IS_PRO || Slave.IS_MONTHLY || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                // Weekly fades under any other active paid plan.
                holder.container.alpha = 0.5f

            }

        } else if (prod_type != null && prod_type.equals("pro")) {
            // The pro card is never faded, since no plan outranks it.
            if (Slave.IS_PRO) {
                holder.container.setBackgroundResource(R.drawable.m)

                holder.checkBox.isChecked = true


                holder.checkBox.visibility = View.GONE
                holder.button.visibility = View.VISIBLE
                recyclerViewClickListener.onItemSelected(position)


            }

        } else {

            // Any other type, including a null one, is drawn checked with its checkbox visible.
            holder.checkBox.isChecked = true
            holder.checkBox.visibility = View.VISIBLE


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {


        val view = LayoutInflater.from(parent.context).inflate(R.layout.v, null)

        return CustomViewHolder(view)
    }

    /**
     * Looks up its views once when created; bind writes only texts, image and visibility, and the
     * adapter handles checkbox, container and button.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var priceText: TextView = itemView.findViewById(R.id.Q1)
        var originalPriceText: TextView = itemView.findViewById(R.id.P1)
        var offerText: TextView = itemView.findViewById(R.id.T1)
        var trialText: TextView = itemView.findViewById(R.id.R1)

        var productImage: ImageView = itemView.findViewById(R.id.p0)

        var checkBox: CheckBox = itemView.findViewById(R.id.Y0)
        var container: RelativeLayout = itemView.findViewById(R.id.m1)
        var button: Button = itemView.findViewById(R.id.o)

        private fun stripHtml(html: String): String {
            return Html.fromHtml(html).toString()
        }

        fun bind(billing: Billing) {
            // Picasso loads the offer image asynchronously into productImage.
            Picasso.get().load(billing.product_offer_src).into(productImage)
            // product_price may contain HTML; stripHtml turns it into plain text before a space
            // and the sub text are appended.
            priceText.text = stripHtml(billing.product_price) + " " + billing.product_offer_sub_text

            val INAPP_EXPERIMENT_STATUS = Slave.INAPP_EXPERIMENT_STATUS

            // The original price is shown only when the experiment status is "true" in any case
            // and the type is exactly "price".
            if (INAPP_EXPERIMENT_STATUS != null && INAPP_EXPERIMENT_STATUS.equals("true", ignoreCase = true)) {

                val INAPP_EXPERIMENT_TYPE = Slave.INAPP_EXPERIMENT_TYPE

                if (INAPP_EXPERIMENT_TYPE != null && INAPP_EXPERIMENT_TYPE.equals("price")) {
                    originalPriceText.text = stripHtml(billing.pre_product_price)
                    // Assigning the flag replaces all other paint flags on this TextView rather
                    // than adding to them.
                    originalPriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                }
            }


            // Trial and offer lines are hidden when their text is empty and shown with that text
            // otherwise.
            if (billing.iap_product_trial_des.isEmpty() || billing.iap_product_trial_des.length <= 0 || billing.iap_product_trial_des == "") {
                trialText.visibility = View.GONE

            } else {
                trialText.visibility = View.VISIBLE
                trialText.text = billing.iap_product_trial_des
            }
            if (billing.product_offer_text.isEmpty() || billing.product_offer_text.length <= 0 || billing.product_offer_text == "") {
                offerText.visibility = View.GONE

            } else {
                offerText.visibility = View.VISIBLE
                offerText.text = billing.product_offer_text
            }


        }
    }
}
