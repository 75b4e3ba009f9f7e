package com.belrevia.bto.toozos.toozies.weather

// Custom data for the weather toozie, passed as JSON
data class WeatherToozieCustomData(val targetAddress: String?)
