/*
 * Shows purchasable billing plans in a RecyclerView, one row per Billing entry, and reports
 * selections to a RecyclerViewClickListener. Each bind fills the row from its Billing through
 * CustomViewHolder.bind, then styles it from two sources of state: the adapter's selectedPosition
 * and the static purchase flags read from Slave. A click updates selectedPosition, calls
 * onViewClicked and rebinds every row, so the highlight moves to the tapped plan. The row of a
 * plan already owned is highlighted and reported through onItemSelected, and rows for plans ranked
 * below an owned one are dimmed.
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

class BillingListAdaptertheme1(var context: Context, var billingList: ArrayList<Billing>, private var  clickListener: RecyclerViewClickListener) :
    RecyclerView.Adapter<BillingListAdaptertheme1.CustomViewHolder>() {

    /**
     * Index of the row the user picked. It starts at 0, so the first row is preselected on first
     * bind unless its plan is already active. Only the click handler changes it, and the private
     * setter keeps outside callers read-only.
     */
    var selectedPosition = 0
        private set

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CustomViewHolder {
        // Each row uses the u layout, and the holder looks up its child views once, in its init
        // block.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.u, null)
        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(customViewHolder: CustomViewHolder, position: Int) {

        val billing = billingList[position] as Billing
        customViewHolder.bind(billing)
        // Reset before the branches below because a recycled holder may still carry the checked
        // state of the row it showed before.
        customViewHolder.checkBox!!.isChecked = false

        // Example: with selectedPosition 0 and Slave.IS_WEEKLY false, binding a weekly row at 0
        // checks it, sets the l background and calls onItemSelected(0) 100 ms later. If IS_WEEKLY
        // is true, the row gets the g background here and the weekly branch further down takes
        // over.
        if (position == selectedPosition) {
            val billingType = billing.billing_type
            val isActive = isPlanPurchased(billingType)
            if (!isActive) {
                customViewHolder.checkBox!!.isChecked = true
                customViewHolder.container!!.setBackgroundResource(R.drawable.l)
                // The callback is posted rather than called directly, so it runs after the current
                // bind pass. Every rebind of the selected row posts another one, including the
                // full rebind after each click.
                Handler().postDelayed(Runnable {
                    clickListener.onItemSelected(position)
                }, 100)
            } else {
                customViewHolder.checkBox!!.isChecked = false
                customViewHolder.container!!.setBackgroundResource(R.drawable.g)
            }
        } else {
            customViewHolder.checkBox!!.isChecked = false
            customViewHolder.container!!.setBackgroundResource(R.drawable.g)
        }
        // A member with Slave.IS_PRO or Slave.IS_YEARLY, or one whose tapped plan isPlanPurchased
        // reports as active, gets a toast and the selection stays put. Trace: with IS_YEARLY true
        // and IS_PRO false, tapping monthly passes the outer test and hits the first toast.
        customViewHolder.container.setOnClickListener {
            // A yearly subscriber without pro may still upgrade to the pro plan
            if (Slave.IS_PRO || !Slave.IS_YEARLY || !billing.billing_type.equals("pro")) {
                if (Slave.IS_PRO || Slave.IS_YEARLY) {
                    Toast.makeText(context, "You are already a premium member",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (isPlanPurchased(billing.billing_type)) {
                    Toast.makeText(context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            // selectedPosition is set before onViewClicked and the rebind, so the next
            // onBindViewHolder pass already sees the new selection.
            context.logEvent2(EngineAnalyticsConstant.INAPP_PLAN_CLICKED)
            selectedPosition = position
            clickListener.onViewClicked(it, position)
            // Rebinds every row, so the old selection drops its l background and the new one gains
            // it.
            notifyDataSetChanged()
        }
        // Styles the row by comparing its plan with the Slave flags. This runs after the selection
        // check, so its l background overrides the g one set there. The owned plan gets a checked
        // but hidden checkbox, a visible action button and an immediate onItemSelected call.
        // Dimming follows the order weekly, monthly, quarterly, halfYear, yearly, pro: a row drops
        // to half opacity when a later plan in that order is owned. With IS_QUARTERLY set, for
        // example, the weekly and monthly rows fade.
        when (billing.billing_type) {
            "weekly" -> {
                when {
                    Slave.IS_WEEKLY -> {
                        customViewHolder.container.setBackgroundResource(R.drawable.l)
                        customViewHolder.checkBox.isChecked = true
                        customViewHolder.checkBox.visibility = View.GONE
                        customViewHolder.actionButton.visibility = View.VISIBLE
                        clickListener.onItemSelected(position)
                    }
                    Slave.IS_PRO || Slave.IS_MONTHLY || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY -> {
                        customViewHolder.container.alpha = 0.5f
                    }
                    else -> {
                    }
                }
            }
            "monthly" -> {
                when {
                    Slave.IS_MONTHLY -> {
                        customViewHolder.container.setBackgroundResource(R.drawable.l)
                        customViewHolder.checkBox.isChecked = true
                        customViewHolder.checkBox.visibility = View.GONE
                        customViewHolder.actionButton.visibility = View.VISIBLE
                        clickListener.onItemSelected(position)
                    }
                    Slave.IS_PRO || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY -> {
                        customViewHolder.container.alpha = 0.5f
                    }
                    else -> {
                    }
                }
            }
            "quarterly" -> {
                when {
                    Slave.IS_QUARTERLY -> {
                        customViewHolder.container.setBackgroundResource(R.drawable.l)
                        customViewHolder.checkBox.isChecked = true
                        customViewHolder.checkBox.visibility = View.GONE
                        customViewHolder.actionButton.visibility = View.VISIBLE
                        clickListener.onItemSelected(position)
                    }
                    Slave.IS_PRO || Slave.IS_HALFYEARLY || Slave.IS_YEARLY -> {
                        customViewHolder.container.alpha = 0.5f
                    }
                    else -> {
                    }
                }
            }
            "yearly" -> {
                when {
                    Slave.IS_YEARLY -> {
                        customViewHolder.container.setBackgroundResource(R.drawable.l)
                        customViewHolder.checkBox.isChecked = true
                        customViewHolder.checkBox.visibility = View.GONE
                        customViewHolder.actionButton.visibility = View.VISIBLE
                        clickListener.onItemSelected(position)
                    }
                    Slave.IS_PRO -> {
                        customViewHolder.container.alpha = 0.5f
                    }
                    else -> {

                    }
                }
            }
            "halfYear" -> {
                when {
                    Slave.IS_HALFYEARLY -> {
                        customViewHolder.container.setBackgroundResource(R.drawable.l)
                        customViewHolder.checkBox.isChecked = true
                        customViewHolder.checkBox.visibility = View.GONE
                        customViewHolder.actionButton.visibility = View.VISIBLE
                        clickListener.onItemSelected(position)
                    }
                    Slave.IS_PRO || Slave.IS_YEARLY -> {
                        customViewHolder.container.alpha = 0.5f
                    }
                    else -> {
                    }
                }
            }
            "pro" -> {
                when {
                    Slave.IS_PRO -> {
                        customViewHolder.container.setBackgroundResource(R.drawable.l)
                        customViewHolder.checkBox.isChecked = true
                        customViewHolder.checkBox.visibility = View.GONE
                        customViewHolder.actionButton.visibility = View.VISIBLE
                        clickListener.onItemSelected(position)
                    }
                    else -> {

                    }
                }
            }

            "free" -> {
                // Both free branches are empty, so a free row keeps only the styling from the
                // selection check above.
                when {
                    Slave.hasPurchased(context) -> {

                    }
                    else -> {

                    }
                }
            }
            else -> {
                // Unknown or missing billing type
                customViewHolder.checkBox.isChecked = true
                customViewHolder.checkBox.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps a billing_type string to its Slave flag. Weekly, monthly, quarterly, halfYear, yearly
     * and pro each read the matching IS_ flag, and free asks Slave.hasPurchased(context). Matching
     * is exact, so any other string, including a different letter case such as Weekly, returns
     * false.
     */
    private fun isPlanPurchased(billingType: String): Boolean {
        var isTrue = false
        when (billingType) {
            "weekly" -> when {
                Slave.IS_WEEKLY -> {
                    isTrue = true
                }
                else -> {
                }
            }
            "monthly" -> when {
                Slave.IS_MONTHLY -> {
                    isTrue = true
                }
                else -> {
                }
            }
            "quarterly" -> when {
                Slave.IS_QUARTERLY -> {
                    isTrue = true
                }
                else -> {

                }
            }
            "yearly" -> when {
                Slave.IS_YEARLY -> {
                    isTrue = true
                }
                else -> {

                }
            }
            "halfYear" -> when {
                Slave.IS_HALFYEARLY -> {
                    isTrue = true
                }
                else -> {
                }
            }
            "pro" -> when {
                Slave.IS_PRO -> {
                    isTrue = true
                }
                else -> {
                }
            }
            "free" -> {
                when {
                    Slave.hasPurchased(context) -> {
                        isTrue = true
                    }
                    else -> {

                    }
                }

            }
            else -> {
            }
        }
        return isTrue
    }

    override fun getItemCount(): Int {
        return billingList.size
    }

    /**
     * Holds the row's child views, found once in init so that bind only sets their content.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceText: TextView
        val originalPriceText: TextView
        val offerText: TextView
        val trialText: TextView
        val productImage: ImageView
        val checkBox: CheckBox
        val container: RelativeLayout
        val actionButton: Button

        /**
         * Html.fromHtml parses the markup and toString keeps only the text, so <b>4.99</b> becomes
         * 4.99.
         */
        private fun stripHtml(html: String): String {
            return Html.fromHtml(html).toString()
        }

        fun bind(billing: Billing) {
            Picasso.get().load(billing.product_offer_src).into(productImage)
            // Example: a product_price of <b>4.99</b> and a product_offer_sub_text of per month
            // give the text 4.99 per month.
            priceText.text = stripHtml(billing.product_price) + " " + billing.product_offer_sub_text
            // The struck-through old price is filled only when INAPP_EXPERIMENT_STATUS is true in
            // any letter case and INAPP_EXPERIMENT_TYPE is exactly price. Otherwise this view is
            // not touched.
            if (Slave.INAPP_EXPERIMENT_STATUS != null && Slave.INAPP_EXPERIMENT_STATUS.equals("true", ignoreCase = true)) {
                if (Slave.INAPP_EXPERIMENT_TYPE != null && Slave.INAPP_EXPERIMENT_TYPE.equals("price")) {
                    originalPriceText.text = stripHtml(billing.pre_product_price)
                    originalPriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
            // The trial and offer lines are hidden when their text is empty and shown with that
            // text otherwise.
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

        init {
            priceText = itemView.findViewById(R.id.Q1)
            originalPriceText = itemView.findViewById(R.id.P1)
            offerText = itemView.findViewById(R.id.T1)
            trialText = itemView.findViewById(R.id.R1)
            productImage = itemView.findViewById(R.id.p0)
            checkBox = itemView.findViewById(R.id.Y0)
            container = itemView.findViewById(R.id.m1)
            actionButton = itemView.findViewById(R.id.o)
        }
    }
}
