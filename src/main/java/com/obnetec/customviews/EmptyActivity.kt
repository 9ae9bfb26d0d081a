/*
 * An activity with no behavior beyond what AppCompatActivity provides.
 */
package com.obnetec.customviews

import androidx.appcompat.app.AppCompatActivity

class EmptyActivity : AppCompatActivity()
