/*
 * Attaches an editor action listener to an EditText that leaves every action unconsumed.
 */
package com.tencent.southpole.appstore.widget.search

import android.widget.EditText

class Test {

    fun test() {
       val mEditText: EditText? = null

       mEditText!!.setOnEditorActionListener { v, actionId, event ->
           false
       }
    }
}
