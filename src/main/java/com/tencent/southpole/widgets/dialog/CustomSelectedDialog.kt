/*
 * Shows a bottom dialog with up to three stacked choices: two optional action buttons and a cancel
 * button. Builder stores string resource ids, creates the dialog, then sets the button labels or
 * hides buttons left unset. Listeners are attached afterwards through the three listener methods
 * on the built dialog.
 */
package com.tencent.southpole.widgets.dialog

import android.content.Context
import android.view.View
import android.widget.Button

import com.tencent.southpole.widgets.R

class CustomSelectedDialog(context: Context) :
    BottomWideDialog(
        context,
        R.style.CustomDialog
    ) {
    /**
     * These setters replace the listener on an existing button; cancelListener also replaces the
     * default dismiss behaviour.
     */
    fun firstListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.first_btn).setOnClickListener(listener)
    }

    fun secondListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.second_btn).setOnClickListener(listener)
    }

    fun cancelListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.cancel_btn).setOnClickListener(listener)
    }

    class Builder(internal var context: Context) {
        /**
         * A value of 0 means the button was not configured; real resource ids are positive, which
         * is why build checks > 0.
         */
        private var first = 0
        private var second = 0
        private var cancel = 0
        fun firstButton(id: Int): Builder {
            first = id
            return this
        }

        fun secondButton(id: Int): Builder {
            second = id
            return this
        }

        fun cancelButton(id: Int): Builder {
            cancel = id
            return this
        }

        fun build(): CustomSelectedDialog {
            val dialog = CustomSelectedDialog(context)
            // Leaving either first or second unset hides the shared divider. For example, calling
            // firstButton(id) alone hides second_btn and the divider, but keeps first_btn.
            if (first > 0)
                (dialog.findViewById<View>(R.id.first_btn) as Button).setText(first)
            else {
                dialog.findViewById<View>(R.id.first_btn).visibility = View.GONE
                dialog.findViewById<View>(R.id.divider).visibility = View.GONE
            }
            if (second > 0)
                (dialog.findViewById<View>(R.id.second_btn) as Button).setText(second)
            else {
                dialog.findViewById<View>(R.id.second_btn).visibility = View.GONE
                dialog.findViewById<View>(R.id.divider).visibility = View.GONE
            }
            // An unset cancel id keeps the cancel button visible with the label from its layout.
            if (cancel > 0)
                (dialog.findViewById<View>(R.id.cancel_btn) as Button).setText(cancel)
            return dialog
        }
    }

    init {
        // The content view has to be set before any findViewById call, including the Builder's
        // lookups in build().
        setContentView(R.layout.dialog_selected)
        findViewById<View>(R.id.cancel_btn).setOnClickListener { dismiss() }
    }
}
