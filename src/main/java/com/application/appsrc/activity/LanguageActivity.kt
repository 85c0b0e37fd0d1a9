/*
 * Lets the user pick a language from a list that starts with the stored choice highlighted, then
 * either saves it and returns or moves on to the next screen. onCreate inflates the binding and
 * calls setupView, which reads the launch extra, records that the page was shown, sets up the
 * toolbar, then fills the list and wires the confirm button. selectedIndex is the shared state: it
 * is loaded from preferences, moved by row taps and read when confirm is pressed.
 */
package com.application.appsrc.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.application.appsrc.R
import com.application.appsrc.adapter.BaseAdapter
import com.application.appsrc.databinding.ActivityLanguageBinding
import com.application.appsrc.databinding.LanguageItemLayoutBinding
import com.application.appsrc.model.LanguageModel
import com.application.appsrc.utils.getLanguageList
import com.application.appsrc.utils.goToNextScreen
import com.application.appsrc.utils.saveLanguage
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.fcm.GCMPreferences
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.server.v2.Slave

class LanguageActivity : AppCompatActivity(), OnBannerAdsIdLoaded {

   var binding: ActivityLanguageBinding? = null
   var prefs: GCMPreferences? = null
   /**
    * True when the launching intent carries "come_from"; it hides the toolbar icon and makes
    * confirm save the language and finish instead of going to the next screen.
    */
   var cameFrom = false
   var languages: MutableList<LanguageModel?>? = null
   var adapter: BaseAdapter<LanguageModel?>? = null
   /**
    * Stays -1 until setupAdapter loads the stored index; confirm ignores clicks while it is
    * negative.
    */
   var selectedIndex: Int = -1

   private fun setupView() {
      cameFrom = getIntent()!!.getBooleanExtra("come_from", false)
      if (prefs == null) prefs = GCMPreferences(this)
      prefs?.languagePageShown(true)

      if (adapter == null) adapter = BaseAdapter<LanguageModel?>()

      if (cameFrom)
         binding?.toolbar?.setNavigationIcon(null)
      else
         binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.b))

      setupAdapter()

      setupConfirmClick()

      binding?.toolbar?.setNavigationOnClickListener { onNavigationClicked() }

      // Load banner ads
      if (Slave.ETC_3!!.equals("1")) {
         binding?.adContainer
            ?.addView(
               AHandler.getInstance().getBannerHeader(
                  this,
                  EngineAnalyticsConstant.languagePageName
               )
            )
      }
   }

   fun setResultAndFinish() {
      setResult(RESULT_OK, getIntent())
      finish()
   }

   fun setupConfirmClick() {
      binding?.confirmButton?.setOnClickListener {
         // Both branches read the code of the item at selectedIndex; the first saves it and
         // returns RESULT_OK, the second hands it to goToNextScreen.
         if (selectedIndex >= 0 && languages != null)
            if (cameFrom) {
               val languageCode = if (languages != null)
                  languages!!.get(selectedIndex)?.getLanguageCode()
               else null
               saveLanguage(this, languageCode, selectedIndex, true)
               setResultAndFinish()
            } else {
               val languageCode = if (languages != null)
                  languages!!.get(selectedIndex)?.getLanguageCode()
               else null
               goToNextScreen(this, languageCode, selectedIndex)
            }
      }
   }

   fun setupAdapter() {
      // Without a binding, the list is neither filled nor attached to the recycler view.
      if (binding == null) return

      // Get selected item index
      if (prefs != null) {
         selectedIndex = prefs!!.language
         languages = getLanguageList(this)
         // The stored index is used directly, so it must lie within the list returned by
         // getLanguageList.
         languages!!.get(selectedIndex)!!.setLanguageSelected(true)
      } else {
         languages = null
      }

      adapter?.setItems(languages)
      adapter?.setBindingFactory { viewGroup: ViewGroup?, viewType: Int ->
         LanguageItemLayoutBinding.inflate(
            LayoutInflater.from(
               viewGroup!!.getContext()
            ), viewGroup, false
         )
      }
      // Each row's checkbox mirrors the model's selected flag, so the view changes only when a
      // model flag changes and its row is redrawn.
      adapter?.setItemBinder { languageModel: LanguageModel?, position: Int, binding: ViewBinding? ->
         val binding = binding as LanguageItemLayoutBinding?
         binding!!.title.setText(languageModel!!.getLanguageName())
         binding.checkBox.setChecked(languageModel.isLanguageSelected())
         binding.checkBox.setOnCheckedChangeListener(null)

         // With selectedIndex 2 and a tap on row 5, row 2 is cleared and redrawn, then
         // selectedIndex becomes 5 and row 5 is marked and redrawn.
         binding.root.setOnClickListener { view: View? ->
            deselectItem()
            selectItem(position)
         }
      }

      binding!!.recyclerView.setAdapter(adapter)
   }

   fun selectItem(adapterPosition: Int) {
      selectedIndex = adapterPosition
      val language: LanguageModel? = adapter?.getItems()?.get(selectedIndex)
      if (language != null) language.setLanguageSelected(true)
      if (adapter != null) adapter!!.notifyItemChanged(selectedIndex)
   }

   fun deselectItem() {
      // Works on the current selectedIndex, so it must run before selectItem replaces that index.
      val language: LanguageModel? = adapter?.getItems()?.get(selectedIndex)
      if (language != null) language.setLanguageSelected(false)
      if (adapter != null) adapter!!.notifyItemChanged(selectedIndex)
   }

   override fun loadandshowBannerAds() {
   }

   override fun onBannerFailToLoad() {
   }

   override fun onBackPressed() {
      // Back press returns RESULT_OK with the launching intent, just like the toolbar navigation
      // click.
      setResultAndFinish()
      super.onBackPressed()
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      if (binding == null) binding = ActivityLanguageBinding.inflate(getLayoutInflater())

      setContentView(binding?.getRoot())

      setupView()
   }

   private fun onNavigationClicked() {
      setResultAndFinish()
   }
}
