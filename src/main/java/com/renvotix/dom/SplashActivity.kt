package com.renvotix.dom

import androidx.appcompat.app.AppCompatActivity

/**
 * Never started; its simple name names the preferences file that keeps the web id and push token.
 */
class SplashActivity : AppCompatActivity()
