/*
 * Names the steps of the pairing flow, each with a fixed title and description given as literal
 * English strings, so wording changes are made here, not in string resources.
 */
package com.belrevia.bto.toozos.app.ui.pairing

enum class PairingState(val title: String, val description: String) {
    CHOOSER("My Glasses", "Already paired Glasses devices"),
    DISCOVERY("Discovery", "Searching for new Glasses"),
    SUCCESS("Connected Successfully", "Great! You are connected to your Glasses with your phone. Now you can explore the app"),
    FAIL("Failed connection", "No new Glasses were found. Ensure Glasses are in discovery mode"),
    FINALIZATION("Waiting for connection...",  "Almost done"),
    ENABLE_BLUETOOTH("Bluetooth", "Great! We Found Glasses. Now You Can Pair With It")
}
