/*
 * Shows billing plans as selectable rows in a RecyclerView. The row at selectedPosition is drawn
 * as chosen unless its plan is already active. A click moves selectedPosition and rebinds every
 * row. After selection handling, a per-plan-type block reads the subscription flags on Slave. It
 * hides the checkbox and shows the button on the active plan's row, and dims rows for plans the
 * current subscription rules out. context, billingList and listener are lateinit, so the caller
 * must assign all three before the list binds or counts items, or access throws.
 */
package engine.app.adapter

import android.content.Context
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.pnd.adshandler.R
import com.squareup.picasso.Picasso
import engine.app.listener.RecyclerViewClickListener
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave

class BillingListAdapterNew() :  RecyclerView.Adapter<BillingListAdapterNew.CustomViewHolder>() {
    /**
     * Used for the rejection Toast and for Slave.hasPurchased, which decides how "free" rows are
     * drawn and whether they count as active.
     */
    lateinit var context: Context
    lateinit var billingList: ArrayList<Billing>
    /**
     * Index of the row drawn as chosen. It starts at 0, so the first row is pre-selected when its
     * plan is not active, and it changes only through an accepted click.
     */
    var  selectedPosition = 0
    /**
     * Gets onViewClicked on accepted clicks. It gets onItemSelected from the delayed selection
     * callback and also straight away whenever an active plan's row is bound, so it can fire many
     * times for the same position.
     */
    lateinit var listener: RecyclerViewClickListener

    override fun getItemCount(): Int {
        return billingList.size
    }

    /**
     * The type-specific block runs last, so for an active plan it overrides the checkbox reset and
     * selection styling applied above it.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val billing = billingList[position]
        holder.bindBilling(billing)
        holder.checkBox.isChecked = false

        // Handle selection state
        if (position == selectedPosition) {
            // Only plans that are not already active can be selected
            if (!isPlanActive(billing.billing_type)) {
                holder.checkBox.isChecked = true
                holder.container.setBackgroundResource(R.drawable.l)

                // Notify the listener of the selection after a short delay
                Handler().postDelayed({
                    listener.onItemSelected(position) // Notify listener
                }, 100L)
            } else {
                holder.checkBox.isChecked = false // Ensure active plans aren't selected
                holder.container.setBackgroundResource(R.drawable.g) // Default background
            }
        } else {
            // Ensure other items are not selected
            holder.checkBox.isChecked = false
            holder.container.setBackgroundResource(R.drawable.g)
        }

        // Handle click event
        holder.container.setOnClickListener {
            // Prevent clicking on disabled plans
            if (Slave.IS_PRO || Slave.IS_YEARLY || isPlanActive(billing.billing_type)) {
                Toast.makeText(context, context.resources.getString(R.string.a), Toast.LENGTH_SHORT).show()
            } else {
                selectedPosition = position
                listener.onViewClicked(it, position)
                // A full rebind is needed so the previously selected row loses its check and
                // selected background and the new row gains them.
                notifyDataSetChanged()
            }
        }

        // Disable plans based on active subscription
        when (billing.billing_type) {
            "quarterly" -> {
                if (Slave.IS_QUARTERLY) {
                    holder.checkBox.isChecked = true
                    holder.button.visibility = View.VISIBLE
                    holder.checkBox.visibility = View.GONE
                    listener.onItemSelected(position)
                } else if (Slave.IS_PRO || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                    holder.container.alpha = 0.5f // Disable quarterly plan
                }
            }

           "weekly" -> {
                if (Slave.IS_WEEKLY) {
                    holder.checkBox.isChecked = true
                    holder.button.visibility = View.VISIBLE
                    holder.checkBox.visibility = View.GONE
                    listener.onItemSelected(position)
                } else if (Slave.IS_PRO || Slave.IS_MONTHLY || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                    holder.container.alpha = 0.5f // Disable weekly plan
                }
            }



           "yearly" -> {
               if (Slave.IS_YEARLY) {
                   holder.checkBox.isChecked = true
                   holder.button.visibility = View.VISIBLE
                   holder.checkBox.visibility = View.GONE
                   listener.onItemSelected(position)
               } else if (Slave.IS_PRO) {
                   holder.container.alpha = 0.5f // Disable yearly plan
               }
            }

            "halfYear" -> {
                if (Slave.IS_HALFYEARLY) {
                    holder.checkBox.isChecked = true
                    holder.button.visibility = View.VISIBLE
                    holder.checkBox.visibility = View.GONE
                    listener.onItemSelected(position)
                } else if (Slave.IS_PRO || Slave.IS_YEARLY) {
                    holder.container.alpha = 0.5f // Disable Half-Year plan
                }
            }
            "monthly" -> {
                if (Slave.IS_MONTHLY) {
                    holder.checkBox.isChecked = true
                    holder.button.visibility = View.VISIBLE
                    holder.checkBox.visibility = View.GONE
                    listener.onItemSelected(position)
                } else if (Slave.IS_PRO || Slave.IS_QUARTERLY  || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                    holder.container.alpha = 0.5f // Disable monthly plan
                }
            }

            "pro" -> {
                if (Slave.IS_PRO) {
                    holder.checkBox.isChecked = true
                    holder.button.visibility = View.VISIBLE
                    holder.checkBox.visibility = View.GONE
                    listener.onItemSelected(position)
                }
                // No need to disable anything for Pro plan
            }

            "free" -> {
                // The "free" row is checked while no purchase exists. Once hasPurchased is true,
                // isPlanActive treats "free" as active, so the row cannot be selected and clicks
                // on it show the Toast.
                if (!Slave.hasPurchased(context)) {
                    holder.checkBox.isChecked = true
                }
            }

            else -> {
                holder.checkBox.isChecked = true
            }
        }
    }

    /**
     * Maps a billing_type string to its Slave flag. The match is exact and case-sensitive, so a
     * type such as "Monthly" falls to false and is treated as never active.
     */
    private fun isPlanActive(billingType: String): Boolean {
        return when (billingType) {
            "pro" -> Slave.IS_PRO
            "quarterly" -> Slave.IS_QUARTERLY
            "halfYear" -> Slave.IS_HALFYEARLY
            "yearly" -> Slave.IS_YEARLY
            "monthly" -> Slave.IS_MONTHLY
            "weekly" -> Slave.IS_WEEKLY
            "free" -> Slave.hasPurchased(context)
            else -> false
        }
    }


    /**
     * Looks up each child view once per inflated row, so binding only assigns values.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceText: TextView = itemView.findViewById(R.id.Q1)
        val offerText: TextView = itemView.findViewById(R.id.T1)
        val offerSubText: TextView = itemView.findViewById(R.id.S1)
        val trialText: TextView = itemView.findViewById(R.id.R1)
        val offerImage: ImageView = itemView.findViewById(R.id.p0)
        val checkBox: CheckBox = itemView.findViewById(R.id.y)
        val container: RelativeLayout = itemView.findViewById(R.id.m1)
        val offerBadge: AppCompatImageView = itemView.findViewById(R.id.n0)
        val button: AppCompatButton = itemView.findViewById(R.id.s)

        private fun stripHtml(text: String): String {
            // Parses the markup and keeps only its plain text. For example, "<b>$4.99</b>" becomes
            // "$4.99" and the styling is dropped.
            return Html.fromHtml(text).toString()
        }

        /**
         * The badge is made visible whenever product_offer_status is true, even when there is no
         * image URL to load. INVISIBLE rather than GONE keeps its space in the layout.
         */
        fun loadOfferImage(billing: Billing) {
            if (billing.product_offer_status) {
                offerBadge.visibility = View.VISIBLE
                if (!billing.product_offer_src.isNullOrEmpty()) {
                    Picasso.get().load(billing.product_offer_src).into(offerBadge)
                }
            } else {
                offerBadge.visibility = View.INVISIBLE
            }
        }

        fun bindBilling(billing: Billing) {
            // Bind views
            Picasso.get().load(billing.product_offer_src).into(offerImage)
            priceText.text = stripHtml(billing.product_price)

            // Handle visibility of text fields
            if (billing.iap_product_trial_des.isEmpty()) {
                trialText.visibility = View.GONE
            } else {
                trialText.visibility = View.VISIBLE
                trialText.text = billing.iap_product_trial_des
            }

            if (billing.product_offer_sub_text.isEmpty()) {
                offerSubText.visibility = View.GONE
            } else {
                offerSubText.visibility = View.VISIBLE
                offerSubText.text = billing.product_offer_sub_text
            }

            if (billing.product_offer_text.isEmpty()) {
                offerText.visibility = View.GONE
            } else {
                offerText.visibility = View.VISIBLE
                offerText.text =  billing.product_offer_text
            }

            // Load offer image
            loadOfferImage(billing)
        }

    }

        /**
         * The row is inflated with a null root, so it is not attached here. RecyclerView adds the
         * returned view to the list itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(
                R.layout.t,
                null
            )
            return CustomViewHolder(v)
        }
    }
