/*
 * Holds fixed-caption Compose lambdas, each emitting one Text, so callers can pass a caption as a
 * slot argument instead of writing the Text inline. The first four are row-scoped, and the rest
 * take no receiver.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object TextFieldStyles {


  /**
   * The RowScope receiver means this lambda can only be invoked from a row-scoped slot, such as a
   * material3 Button's content parameter.
   */
  val adsSdkConfigs: @Composable RowScope.() -> Unit = {
    Text(
      text = "AdsSdk Configs"
    )
  }


  val resetToDefaults: @Composable RowScope.() -> Unit = {
    Text(
      text = "Reset to defaults"
    )
  }


  val applovinDebugScreen: @Composable RowScope.() -> Unit = {
    Text(
      text = "Applovin Debug Screen"
    )
  }


  val applovinCreativeScreen: @Composable RowScope.() -> Unit = {
    Text(
      text = "Applovin Creative Screen"
    )
  }

  val preloadAmount: @Composable () -> Unit = {
    Text(
      text = "Preload amount"
    )
  }

  val failThreshold: @Composable () -> Unit = {
    Text(
      text = "Fail threshold"
    )
  }

  val backFillDelay: @Composable () -> Unit = {
    Text(
      text = "Back fill delay"
    )
  }

  val initialBackFillDelay: @Composable () -> Unit = {
    Text(
      text = "Initial back fill delay"
    )
  }
}
