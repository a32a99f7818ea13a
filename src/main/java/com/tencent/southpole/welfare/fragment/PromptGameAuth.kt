/*
 * Opens a titled two-button dialog naming the game, and attaches a listener only to the right
 * button.
 */
package com.tencent.southpole.welfare.fragment

import com.tencent.southpole.welfare.R
import com.tencent.southpole.widgets.dialog.CustomDialog

/**
 * Asks the user to let the game receive the gift with the signed-in account. On consent the
 * prompt closes, the authorization of this game for [account] is stored (so the next receive
 * skips the prompt) and [callback] continues the receive; on cancel nothing happens.
 */
fun promptGameAuth(
    fragment: WelfareXYReceiveFragment,
    callback: () -> Unit,
    packageName: String,
    gameName: String,
    iconUrl: String,
    account: String
) {
    // With no context the function returns without a dialog, so callback never runs.
    val context = fragment.context ?: return
    CustomDialog(context).apply {
        setDialogTitle(R.string.game_auth_title)
        setDialogContent(context.getString(R.string.game_auth_content, gameName))
        setLeftButtonTitle(R.string.cancel)
        setRightButtonTitle(R.string.confirm)
        setDialogRightButtonListener {
            // The dialog closes first. callback runs in the same click handler, right after
            // setGameAuthAsync returns.
            dismiss()
            fragment.setGameAuthAsync(packageName, gameName, iconUrl, account)
            callback()
        }
        show()
    }
}
