/*
 * Builds the Compose UI of a debug screen for ads: editable ad unit keys with per-key checkboxes,
 * two provider pickers, action buttons, a selectable text panel and a settings dialog.
 * AdsDebugScreen collects AdsDebugViewModel's state and hands it, with the provider and
 * loading-type lists, to AdsDebug, which holds no reference to the view model. Every edit, toggle
 * or click becomes an AdsSdkDebugActions value passed to onAction, and what is shown changes only
 * when a new state comes back through the collected flow. Besides scroll position, the only
 * locally remembered state is whether a dropdown or the settings dialog is open.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.calldorado.ui.debug_dialog_items.adsdebug.AdLoadingType
import com.calldorado.ui.debug_dialog_items.adsdebug.AdProviderType
import com.calldorado.ui.debug_dialog_items.adsdebug.AdsDebugState
import com.calldorado.ui.debug_dialog_items.adsdebug.AdsDebugViewModel
import com.calldorado.ui.debug_dialog_items.adsdebug.AdsSdkDebugActions

/**
 * Shows a labelled provider picker whose displayed choice always comes from
 * selectedAdProviderType. Picking an item only reports it through onAdProviderTypeChange, so the
 * shown name changes once the caller passes a new selection back in.
 */
@Composable
fun AdProviderCard(
    label: String,
    selectedAdProviderType: AdProviderType,
    listOfAdProviderTypes: List<AdProviderType>,
    onAdProviderTypeChange: (AdProviderType) -> Unit
) {
    // Remembered per call site, so the primary and secondary cards each open and close their own
    // menu independently.
    val expanded = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 10.dp,
                top = 10.dp,
                end = 10.dp,
                bottom = 5.dp
            )
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = label, fontWeight = FontWeight.Bold)
            // Modifiers apply outside-in. fillMaxWidth keeps the full width, size(80.dp) fixes the
            // height at 80dp, and the padding comes before background and clickable. The gray,
            // tappable area is therefore 80 - 20 - 10 = 50dp tall.
            Box(
                Modifier
                    .fillMaxWidth()
                    .size(80.dp)
                    .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 10.dp)
                    .background(Color.Gray)
                    .clickable { expanded.value = true },
                contentAlignment = Alignment.Center
            ) {
                // The weight on the text lets it take whatever width the arrow image leaves, which
                // keeps the arrow at the right edge.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = selectedAdProviderType.displayName,
                        modifier = Modifier
                            .padding(start = 17.dp)
                            .weight(1f),
                    )
                    Image(
                        painter = painterResource(
                            id = android.R.drawable.arrow_down_float
                        ),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 17.dp)
                    )
                }
                // Placed inside the Box, so the menu is anchored to it. Tapping outside calls
                // onDismissRequest, which only closes the menu and leaves the selection unchanged.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                )
                {
                    // One entry per provider in list order. A click reports the item first and
                    // then closes the menu. An empty list opens an empty menu.
                    listOfAdProviderTypes.forEach { item ->
                        DropdownMenuItem(
                            text = {
                                    Text(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = item.displayName
                                    )
                                },
                            onClick = {
                                onAdProviderTypeChange(item)
                                expanded.value = false
                            })
                    }
                }
            }
        }
    }
}

/**
 * Entry point that connects the view model to the stateless AdsDebug. The lists are read directly
 * from the view model rather than from the collected state.
 */
@Composable
fun AdsDebugScreen(viewModel: AdsDebugViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each
    // emitted AdsDebugState recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val listOfAdProviderTypes: List<AdProviderType> = viewModel.listOfAdProviderTypes
    val listOfAdLoadingTypes: List<AdLoadingType> = viewModel.listOfAdLoadingTypes

    // The method reference sends every user action straight to the view model's onAction.
    AdsDebug(
        state = state,
        listOfAdProviderTypes = listOfAdProviderTypes,
        listOfAdLoadingTypes = listOfAdLoadingTypes,
        onAction = viewModel::onAction
    )
}

/**
 * A single key row: a text field for the unit id and a checkbox, both fully controlled by the
 * caller's values.
 */
@Composable
fun AdUnitIdRow(
    label: String,
    adUnitId: String,
    checked: Boolean,
    onAdUnitIdChange: (String) -> Unit,
    onShouldFillCheckBoxToggle: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A controlled field. Each keystroke is reported, but the text shown stays adUnitId. If
        // the caller does not feed the new string back, the edit is not kept on the next
        // recomposition.
        TextField(
            value = adUnitId,
            onValueChange = { newText -> onAdUnitIdChange(newText) },
            modifier = Modifier
                .weight(1f),
            label = { Text(label) },
        )

        // Like the text field, the box shows the passed checked value and only reports the
        // requested new value.
        Checkbox(
            checked = checked,
            onCheckedChange = { newValue ->
                onShouldFillCheckBoxToggle(newValue)
            },
        )
    }
}

/**
 * Renders the whole screen from state and routes every interaction through onAction. The lists are
 * passed in separately from state, so both pickers and the dialog use whatever lists the caller
 * supplies.
 */
@Composable
fun AdsDebug(
    state: AdsDebugState,
    listOfAdProviderTypes: List<AdProviderType>,
    listOfAdLoadingTypes: List<AdLoadingType>,
    onAction: (AdsSdkDebugActions) -> Unit
) {
    // Controls whether the SDK config dialog is shown
    val showMenu = remember { mutableStateOf(false) }

    // The whole column scrolls, because the key card, two provider cards, four buttons and the
    // 500dp text card together can exceed the screen height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 10.dp,
                    top = 10.dp,
                    end = 10.dp,
                    bottom = 5.dp
                )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Ad Keys",
                    modifier = Modifier.padding(10.dp),
                    fontWeight = FontWeight.Bold
                )

                val applovinNativeAdKey = state.applovinNativeAdKey
                val applovinNativeAdKeyCheckBox = state.applovinNativeAdKeyCheckBox

                // Each of the five rows pairs a key string with its checkbox flag from state. Each
                // maps its text and checkbox callbacks to the matching AdUnitIdChanged and
                // ShouldFillToggled actions.
                AdUnitIdRow(
                    label = "Applovin Native",
                    adUnitId = applovinNativeAdKey,
                    checked = applovinNativeAdKeyCheckBox,
                    onAdUnitIdChange = { onAction(AdsSdkDebugActions.ApplovinNativeAdUnitIdChanged(it)) },
                    onShouldFillCheckBoxToggle = { onAction(AdsSdkDebugActions.ApplovinNativeShouldFillToggled(it)) }
                )

                val applovinMrecAdKey = state.applovinMrecAdKey
                val applovinMrecAdKeyCheckBox = state.applovinMrecAdKeyCheckBox

                AdUnitIdRow(
                    label = "Applovin Mrec",
                    adUnitId = applovinMrecAdKey,
                    checked = applovinMrecAdKeyCheckBox,
                    onAdUnitIdChange = { onAction(AdsSdkDebugActions.ApplovinMrecAdUnitIdChanged(it)) },
                    onShouldFillCheckBoxToggle = { onAction(AdsSdkDebugActions.ApplovinMrecShouldFillToggled(it)) }
                )

                val gamNativeAdKey = state.gamNativeAdKey
                val gamNativeAdKeyCheckBox = state.gamNativeAdKeyCheckBox

                AdUnitIdRow(
                    label = "GAM Native",
                    adUnitId =gamNativeAdKey,
                    checked = gamNativeAdKeyCheckBox,
                    onAdUnitIdChange = { onAction(AdsSdkDebugActions.GamNativeAdUnitIdChanged(it)) },
                    onShouldFillCheckBoxToggle = { onAction(AdsSdkDebugActions.GamNativeShouldFillToggled(it)) }
                )

                val gamMrecAdKey = state.gamMrecAdKey
                val gamMrecAdKeyCheckBox = state.gamMrecAdKeyCheckBox

                AdUnitIdRow(
                    label = "GAM Mrec",
                    adUnitId = gamMrecAdKey,
                    checked = gamMrecAdKeyCheckBox,
                    onAdUnitIdChange = { onAction(AdsSdkDebugActions.GamMrecAdUnitIdChanged(it)) },
                    onShouldFillCheckBoxToggle = { onAction(AdsSdkDebugActions.GamMrecShouldFillToggled(it)) }
                )

                val adMobAdKey = state.adMobAdKey
                val adMobAdKeyCheckBox = state.adMobAdKeyCheckBox

                AdUnitIdRow(
                    label = "AdMob",
                    adUnitId = adMobAdKey,
                    checked = adMobAdKeyCheckBox,
                    onAdUnitIdChange = { onAction(AdsSdkDebugActions.AdMobAdUnitIdChanged(it)) },
                    onShouldFillCheckBoxToggle = { onAction(AdsSdkDebugActions.AdMobShouldFillToggled(it)) }
                )
            }
        }
        // Both cards offer the same list. Nothing in this composable stops the same provider from
        // being chosen as both primary and secondary.
        AdProviderCard(
            label = "Primary provider",
            selectedAdProviderType = state.primaryAdProviderType,
            listOfAdProviderTypes = listOfAdProviderTypes,
            onAdProviderTypeChange = { adProviderType -> onAction(AdsSdkDebugActions.PrimaryProviderChanged(adProviderType)) }
        )
        AdProviderCard(
            label = "Secondary provider",
            selectedAdProviderType = state.secondaryAdProviderType,
            listOfAdProviderTypes = listOfAdProviderTypes,
            onAdProviderTypeChange = { adProviderType -> onAction(AdsSdkDebugActions.SecondaryProviderChanged(adProviderType)) }
        )
        // Unlike the other buttons, this one dispatches no action. It only opens the config dialog
        // by setting showMenu.
        Button( onClick = {
                showMenu.value = true
            }, modifier = Modifier
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                .fillMaxWidth()) {
            Text("Pre Load")
        }

        // Carries no payload, so whatever it triggers is decided entirely by the action's handler.
        Button( onClick = {
                onAction(AdsSdkDebugActions.PostServeClicked)
            }, modifier = Modifier
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                .fillMaxWidth()) {
            Text("Post Serve")
        }
        Button(
            onClick = { onAction(AdsSdkDebugActions.ForceLoadClicked) },
            modifier = Modifier
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                .fillMaxWidth()
        ) {
            Text("Force Load")
        }
        // A payload-free action, like Post Serve and Force Load.
        Button(onClick = { onAction(AdsSdkDebugActions.DeleteAllCachedAdsClicked) }, modifier = Modifier
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                .fillMaxWidth()) {
            Text("Delete all cached ads")
        }

        // fillMaxWidth followed by size(500.dp) gives a full-width card 500dp tall before its
        // padding. Its height stays fixed however much content it holds.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .size(500.dp)
                .padding(
                    start = 10.dp,
                    top = 5.dp,
                    end = 10.dp,
                    bottom = 10.dp
                ),
            colors = CardDefaults.cardColors(containerColor = Color.Gray)
        ) {
            // Wrapping the content in SelectionContainer lets the user long-press to select and
            // copy the text drawn from state.
            SelectionContainer {
                AdsDebugSelectionContent(state)
            }
        }
    }

    // Drawn outside the Column, so the dialog overlays the screen. Because showMenu uses remember
    // rather than rememberSaveable, an open dialog closes after a configuration change.
    if (showMenu.value) {
        // All config values arrive as strings and are passed back as raw text, so no number
        // parsing happens here.
        AdsSdkConfigDialog(
            preloadAmount = state.preloadAmount,
            failThreshold = state.failThreshold,
            backFillDelay = state.backFillDelay,
            initialBackFillDelay = state.initialBackFillDelay,
            isPreloadEnabled = state.isPreloadEnabled,
            adLoadingTypeList = listOfAdLoadingTypes,
            selectedAdLoadingType = state.selectedAdLoadingType,
            onPreloadAmountChanged = { text -> onAction(AdsSdkDebugActions.PreloadAmountChanged(text)) },
            onFailThresholdChanged = { text -> onAction(AdsSdkDebugActions.FailThresholdChanged(text)) },
            onBackFillDelayChanged = { text -> onAction(AdsSdkDebugActions.BackFillDelayChanged(text)) },
            onInitialBackFillDelayChanged = { text -> onAction(AdsSdkDebugActions.InitialBackFillDelayChanged(text)) },
            onIsPreloadEnabledToggle = { value -> onAction(AdsSdkDebugActions.PreloadEnabledToggled(value)) },
            onAdLoadingTypeChanged = { value -> onAction(AdsSdkDebugActions.AdLoadingTypeChanged(value)) },
            onDismissRequest = { showMenu.value = false }
        )
    }
}

/**
 * Wraps the config fields in a Dialog card. It forwards every value and callback unchanged and
 * adds only its own menu-visibility state.
 */
@Composable
fun AdsSdkConfigDialog(
    preloadAmount: String,
    failThreshold: String,
    backFillDelay: String,
    initialBackFillDelay: String,
    isPreloadEnabled: Boolean,
    adLoadingTypeList: List<AdLoadingType>,
    selectedAdLoadingType: AdLoadingType,
    onPreloadAmountChanged: (String) -> Unit,
    onFailThresholdChanged: (String) -> Unit,
    onBackFillDelayChanged: (String) -> Unit,
    onInitialBackFillDelayChanged: (String) -> Unit,
    onIsPreloadEnabledToggle: (Boolean) -> Unit,
    onAdLoadingTypeChanged: (AdLoadingType) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Separate from AdsDebug's showMenu. It is passed down as a MutableState so AdConfigColumn can
    // both read and set it. The dialog leaves composition when closed, so this resets to false
    // each time it reopens.
    val showMenu = remember { mutableStateOf(false) }

    // Dialog calls onDismissRequest on back press or outside tap by default. The caller closes it
    // there by clearing its own showMenu.
    Dialog(onDismissRequest = onDismissRequest) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(size = 10.dp)
        ) {
            // Receives the same callbacks AdsDebug built, so edits made in the dialog reach
            // onAction directly.
            AdConfigColumn(
                preloadAmount = preloadAmount,
                failThreshold = failThreshold,
                backFillDelay = backFillDelay,
                initialBackFillDelay = initialBackFillDelay,
                isPreloadEnabled = isPreloadEnabled,
                adLoadingTypeList = adLoadingTypeList,
                selectedAdLoadingType = selectedAdLoadingType,
                onPreloadAmountChanged = onPreloadAmountChanged,
                onFailThresholdChanged = onFailThresholdChanged,
                onBackFillDelayChanged = onBackFillDelayChanged,
                onInitialBackFillDelayChanged = onInitialBackFillDelayChanged,
                onIsPreloadEnabledToggle = onIsPreloadEnabledToggle,
                onAdLoadingTypeChanged = onAdLoadingTypeChanged,
                showMenu = showMenu
            )
        }
    }
}
