/*
 * Renders a scrollable debug form for ad settings: four numeric text fields, a preloading checkbox
 * and a tappable box that shows the current ad loading type and opens a dropdown of providers.
 * Every displayed value is taken from the constructor, and every edit is only reported through a
 * callback, so the caller owns the state and must rebuild this content with new values for the
 * screen to change. The only state held here is `menuExpanded`, a shared `MutableState` that the
 * box sets to open the menu and that the dismiss handler and `DropdownMenuItems` also receive.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.calldorado.ui.debug_dialog_items.adsdebug.AdLoadingType

/**
 * Fields are read-only snapshots of the caller's values, paired with change callbacks.
 */
internal class AdsSdkConfigColumnContent(
    private val firstValue: String,
    private val onFirstValueChange: (String) -> Unit,
    private val secondValue: String,
    private val onSecondValueChange: (String) -> Unit,
    private val thirdValue: String,
    private val onThirdValueChange: (String) -> Unit,
    private val fourthValue: String,
    private val onFourthValueChange: (String) -> Unit,
    private val preloadEnabled: Boolean,
    private val onPreloadChange: (Boolean) -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val adLoadingType: AdLoadingType,
    private val providers: List<String>,
    private val onProviderSelected: (String) -> Unit
) {

    /**
     * Emits its own nested `Column` and does not use the receiver scope.
     */
    @Composable
    fun ColumnScope.renderContent() {
        // The 10dp and 15dp padding come after `verticalScroll`, so they scroll along with the
        // fields instead of staying fixed.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(
                    start = 10.dp,
                    end = 10.dp,
                    top = 15.dp,
                    bottom = 15.dp
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // The field is controlled: the typed text shows only after `onFirstValueChange` leads
            // the caller to pass a new `firstValue`. `KeyboardType.Number` only picks the soft
            // keyboard and does not filter input, so pasted non-digit text still reaches the
            // callback.
            TextField(
                value = firstValue,
                onValueChange = { onFirstValueChange(it) },
                modifier = Modifier
                    .padding(bottom = 15.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                label = TextFieldStyles.firstLabel
            )
            TextField(
                value = secondValue,
                onValueChange = { onSecondValueChange(it) },
                modifier = Modifier.padding(bottom = 15.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                label = TextFieldStyles.secondLabel
            )
            TextField(
                value = thirdValue,
                onValueChange = { onThirdValueChange(it) },
                modifier = Modifier.padding(bottom = 15.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                label = TextFieldStyles.thirdLabel
            )
            TextField(
                value = fourthValue,
                onValueChange = { onFourthValueChange(it) },
                modifier = Modifier.padding(bottom = 15.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                label = TextFieldStyles.fourthLabel
            )
            // CheckBox + text
            Row(
                modifier = Modifier.padding(bottom = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This box stays unchecked or checked until the caller passes a new
                // `preloadEnabled` after `onPreloadChange` fires.
                Checkbox(
                    checked = preloadEnabled,
                    onCheckedChange = { onPreloadChange(it) }
                )
                androidx.compose.material3.Text("Is preloading enabled")
            }
            // Ad loading type selector; tapping opens the dropdown
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(
                        bottom = 15.dp
                    )
                    .background(color = Color.b.c())
                    .clickable {
                        // Padding is applied before `background` and `clickable`, so of the 60dp
                        // height only the top 45dp is colored and tappable.
                        menuExpanded.value = true
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // `weight(1f)` lets the label take the leftover row width, which pushes the
                    // arrow image to the right edge.
                    androidx.compose.material3.Text(
                        text = adLoadingType.name,
                        modifier = Modifier
                            .padding(start = 17.dp)
                            .weight(weight = 1f)
                    )
                    // The empty content description leaves the arrow without any text for
                    // accessibility services.
                    Image(
                        painter = painterResource(
                            id = android.R.drawable.arrow_down_float
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 17.dp)
                    )
                }

                // Placed inside the `Box` so the menu is positioned against it. Dismissal clears
                // the same `menuExpanded` state that a tap on the box sets, and
                // `DropdownMenuItems` receives that state together with `providers` and
                // `onProviderSelected`.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = {
                        menuExpanded.value = false
                    },
                    content = {
                        DropdownMenuItems(
                            providers,
                            onProviderSelected,
                            menuExpanded
                        )
                    }
                )
            }
        }
    }
}
