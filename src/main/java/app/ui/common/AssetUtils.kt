package app.ui.common

import android.content.Context

// Reads a file from src/main/assets as UTF-8 text.
fun readAsset(context: Context, name: String): String =
    context.assets.open(name).bufferedReader().use { it.readText() }
