/*
 * Backs a RecyclerView grid of subscription plans, one Billing row per card, and styles each card
 * from the static purchase flags in Slave. onBindViewHolder fills text and the offer image through
 * CustomViewHolder, wires the card click to onPlanClicked, and picks the background by comparing
 * the row with selectedBillingType. It then applies updatePlanState. A click on a plan that
 * isPlanActive does not report sets selectedBillingType, notifies the listener and redraws the
 * whole list, so the selection lives only in that field. A pro or yearly flag blocks every
 * selection with a Toast.
 */
package engine.app.adapter

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import com.squareup.picasso.Picasso

import engine.app.listener.RecyclerViewClickListener
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave

class BillingListAdapterGrid
// Constructor to get the context and initial list
    (var context: Context, var billingList: ArrayList<Billing>, clickListener: RecyclerViewClickListener) : RecyclerView.Adapter<BillingListAdapterGrid.CustomViewHolder>() {
    // Assigned from the constructor parameter in init, so it is set before any bind; onPlanClicked
    // reaches it through the adapter instance.
    lateinit var clickListener: RecyclerViewClickListener
    // Billing type of the card last chosen by a click. It stays null until then, so before any
    // click no card matches and all cards get background g.
    var selectedBillingType:String? = null
    override fun getItemCount(): Int {
        return billingList.size
    }

    // Create the views using the item layout and create the ViewHolder object hosting them.
    override fun onCreateViewHolder(viewGroup:ViewGroup, viewType:Int): BillingListAdapterGrid.CustomViewHolder {
        // Inflating with a null parent means the item root's layout parameters are not resolved
        // against the RecyclerView.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.s, null)

        // Return a new holder instance
        val viewHolder = CustomViewHolder(view)
        return viewHolder

    }

    // This binds the data and views together in the list.
    override fun onBindViewHolder(customViewHolder: BillingListAdapterGrid.CustomViewHolder, position:Int) {
        val billingItem = billingList[position]

        customViewHolder.bindBilling(billingItem)

        // The listener captures this row's billing item and position at bind time; each rebind
        // replaces it with a new one.
        customViewHolder.containerLayout.setOnClickListener { view ->
            onPlanClicked(this, billingItem, position, customViewHolder, view)
        }

        // For the selected row, an active plan keeps background g. Otherwise the row shows
        // background l and the listener is told again. This happens on every rebind of that row,
        // including the one triggered by notifyDataSetChanged after a click.
        if (selectedBillingType == billingItem.billing_type) {
            if (isPlanActive(billingItem.billing_type!!)) {
                customViewHolder.containerLayout.setBackgroundResource(R.drawable.g)
            } else {
                customViewHolder.containerLayout.setBackgroundResource(R.drawable.l)
                clickListener.onViewClicked(customViewHolder.containerLayout, position)
            }
        } else {
            customViewHolder.containerLayout.setBackgroundResource(R.drawable.g)
        }

        // Runs after the background choice, so its else branch can override that choice with g for
        // an unrecognised billing type.
        updatePlanState(position, customViewHolder)

    }

    // Each case marks its card as Active Plan, hiding the badge, only when its own flag is set and
    // no higher-ranked flag is. When a higher flag is set, it shows the badge instead. The ranking
    // used is pro, yearly, halfYear, quarterly, monthly, weekly.
    fun updatePlanState(
        position: Int,
        customViewHolder: CustomViewHolder
    ) {
        val billingType = billingList[position].billing_type

        when (billingType) {

            "monthly" -> {

                // Example: with IS_MONTHLY true and every higher flag false, the monthly card
                // reads Active Plan with tint color e. If IS_YEARLY is also true, the monthly card
                // only shows its badge.
                if (!Slave.IS_PRO &&
                    !Slave.IS_YEARLY &&
                    !Slave.IS_HALFYEARLY &&
                    !Slave.IS_QUARTERLY) {

                    if (Slave.IS_MONTHLY) {
                        customViewHolder.offerTextView.text = "Active Plan"
                        customViewHolder.badgeView.visibility = View.GONE
                        customViewHolder.offerImageView.visibility = View.INVISIBLE
                        customViewHolder.tintView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.e)

                    }

                } else{

                    customViewHolder.badgeView.visibility = View.VISIBLE

                }

            }
            "weekly" -> {

                // Weekly ranks lowest, so the monthly flag also counts as a higher plan here.
                if (!Slave.IS_PRO &&
                    !Slave.IS_YEARLY &&
                    !Slave.IS_HALFYEARLY &&
                    !Slave.IS_QUARTERLY &&
                    !Slave.IS_MONTHLY) {
                    if (Slave.IS_WEEKLY) {
                        customViewHolder.offerTextView.text = "Active Plan"
                        customViewHolder.badgeView.visibility = View.GONE
                        customViewHolder.offerImageView.visibility = View.INVISIBLE
                        customViewHolder.tintView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.e)

                    }

                } else{

                    customViewHolder.badgeView.visibility = View.VISIBLE

                }

            }
            "quarterly" -> {

                if (!Slave.IS_PRO &&
                    !Slave.IS_YEARLY &&
                    !Slave.IS_HALFYEARLY) {

                    if (Slave.IS_QUARTERLY) {
                        customViewHolder.offerTextView.text = "Active Plan"
                        customViewHolder.badgeView.visibility = View.GONE
                        customViewHolder.offerImageView.visibility = View.INVISIBLE

                    }

                } else{

                    customViewHolder.badgeView.visibility = View.VISIBLE

                }


            }
            "yearly" -> {

                // Only pro ranks above yearly in this check.
                if (Slave.IS_PRO) {

                    customViewHolder.badgeView.visibility = View.VISIBLE

                } else{

                    if (Slave.IS_YEARLY) {
                        customViewHolder.offerTextView.text = "Active Plan"
                        customViewHolder.badgeView.visibility = View.GONE
                        customViewHolder.offerImageView.visibility = View.INVISIBLE
                        customViewHolder.tintView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.e)

                    }

                }


            }
            "halfYear" -> {

                if (!Slave.IS_PRO &&
                    !Slave.IS_YEARLY) {

                    if (Slave.IS_HALFYEARLY) {
                        customViewHolder.offerTextView.text = "Active Plan"
                        customViewHolder.badgeView.visibility = View.GONE
                        customViewHolder.offerImageView.visibility = View.INVISIBLE
                        customViewHolder.tintView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.e)


                    }

                } else{

                    customViewHolder.badgeView.visibility = View.VISIBLE

                }


            }
            "pro" -> {

                // The pro card has no higher tier, so its badge visibility is never changed here.
                if (Slave.IS_PRO) {

                    customViewHolder.offerTextView.text = "Active Plan"
                    customViewHolder.offerImageView.visibility = View.INVISIBLE
                    customViewHolder.tintView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.e)

                }

            }
            "free" -> {
                // The free card hides its action button while hasPurchased reports no purchase;
                // otherwise the button is left as it is.
                if (!Slave.hasPurchased(context)){
                    customViewHolder.actionButton.visibility = View.GONE
                }
            }
            else -> {
                // Any other billing type, including null, gets background g, replacing whatever
                // onBindViewHolder chose.
                customViewHolder.containerLayout.setBackgroundResource(R.drawable.g)
            }
        }


    }

    // Maps a billing type to its single Slave flag and ignores the ranking that updatePlanState
    // applies. free counts as active once hasPurchased is true, and an unknown type is never
    // active.
    fun isPlanActive(billingType: String): Boolean {

        when (billingType) {

            "monthly" -> {

                if (Slave.IS_MONTHLY) {
                    return true

                } else{
                    return false

                }

            }
            "weekly" -> {

                if (Slave.IS_WEEKLY) {

                    return true

                } else{

                    return false

                }

            }
            "quarterly" -> {

                if (Slave.IS_QUARTERLY) {

                    return true

                } else{

                    return false

                }


            }
            "yearly" -> {

                if (Slave.IS_YEARLY) {
                    return true

                } else{

                    return false

                }


            }
            "halfYear" -> {

                if (Slave.IS_HALFYEARLY) {
                    return true

                } else{

                    return false

                }


            }
            "pro" -> {

                if (Slave.IS_PRO) {

                    return true

                } else{

                    return false

                }

            }
            "free" -> {
                if (Slave.hasPurchased(context)){
                    return true
                }
                return false
            }
            else -> {
                return false
            }
        }

    }

    companion object {
        /**
         * Log tag for the debug line in bindBilling.
         */
        private val TAG = "CustomViewHolder"

        fun onPlanClicked(
            billingListAdapterGrid: BillingListAdapterGrid,
            billingItem: Billing,
            position: Int,
            customViewHolder: CustomViewHolder,
            view: View?
        ) {
            // Pro or yearly subscribers cannot pick any card: they get Toast a, while the
            // selection and the listener are left untouched.
            if (Slave.IS_PRO || Slave.IS_YEARLY) {
                Toast.makeText(billingListAdapterGrid.context, billingListAdapterGrid.context.resources
                    .getString(R.string.a), Toast.LENGTH_SHORT).show()
                return
            }

            // An already active plan also gets Toast a. Otherwise the listener hears the click
            // first and the card is highlighted with l at once. selectedBillingType is then
            // recorded, so the full redraw keeps this card highlighted and resets the others to g.
            if (!billingListAdapterGrid.isPlanActive(billingItem.billing_type)) {
                billingListAdapterGrid.clickListener.onViewClicked(view, position)
                customViewHolder.containerLayout.setBackgroundResource(R.drawable.l)
                billingListAdapterGrid.selectedBillingType = billingItem.billing_type
                billingListAdapterGrid.notifyDataSetChanged()
            } else {
                Toast.makeText(billingListAdapterGrid.context, billingListAdapterGrid.context.resources
                    .getString(R.string.a), Toast.LENGTH_SHORT).show()
            }
        }
    }

    init {
        this.clickListener = clickListener
    }

    // Looks up the card's views once in init, so bindBilling and the adapter only set text,
    // visibility and backgrounds on the stored references.
    class CustomViewHolder     // Initializes the views for this.
    (v:View) : RecyclerView.ViewHolder(v) {
        var priceView:TextView
        var offerTextView:TextView
        var subTextView:TextView
        var offerSubTextView:TextView
        var offerImageView:ImageView
        var actionButton:Button
        var tintView:View
        var badgeView:ImageView
        var containerLayout:RelativeLayout

        // Html.fromHtml parses the string as HTML and toString drops the markup, so a price
        // containing tags shows as plain text.
        fun String.stripHtml():String {
            return Html.fromHtml(this).toString()
        }

        fun bindBilling(billing:Billing) {

            priceView.text = billing.product_price.stripHtml()
            offerTextView.text = billing.product_offer_text
            subTextView.text = billing.button_sub_text
            offerSubTextView.text = billing.product_offer_sub_text

            Log.d(TAG, "updateData A13 :  ${billing.product_offer_status} ${billing.product_offer_src}")

            // The offer image is visible only when product_offer_status is true. Picasso loads an
            // image only for a non-null, non-empty source; otherwise the view is shown without a
            // new load.
            if (billing.product_offer_status) {
                offerImageView.visibility = View.VISIBLE
                if (billing.product_offer_src != null && billing.product_offer_src != "") {
                    Picasso.get().load(billing.product_offer_src).into(offerImageView)
                }
            } else {
                offerImageView.visibility = View.INVISIBLE
            }
        }

        // Most lookups cast to the declared type, so a layout whose ids point to other kinds of
        // view fails with ClassCastException when the holder is built.
        init {
            priceView = v.findViewById(R.id.Q1) as TextView
            offerTextView = v.findViewById(R.id.T1) as TextView
            subTextView = v.findViewById(R.id.S1) as TextView
            offerSubTextView = v.findViewById(R.id.R1) as TextView
            offerImageView = v.findViewById(R.id.n0) as ImageView
            tintView = v.findViewById(R.id.k2) as View
            badgeView = v.findViewById(R.id.j2) as ImageView
            actionButton = v.findViewById(R.id.s)
            containerLayout= v.findViewById(R.id.m1) as RelativeLayout
        }
    }

}
