/*
 * Declares an activity that adds no behaviour to AppCompatActivity.
 */
package com.renletix.obnetec.ui

import androidx.appcompat.app.AppCompatActivity

class EmptyActivity : AppCompatActivity()
