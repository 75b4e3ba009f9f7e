/*
 * Binds FrameWeatherModel items into rows of a caller-chosen layout, and the same layout id
 * decides how each row is filled. refreshList replaces the backing list and redraws every row.
 * onCreateViewHolder inflates layoutRes, and the holder looks up the date, temperature and icon
 * views once. onBindViewHolder fills those views, colouring the temperature by band for layouts
 * other than today, and builds the icon as a vector drawable under a themed context.
 */
package com.belrevia.bto.toozos.toozies.weather.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.setTextColorResource
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherUtils
import com.belrevia.bto.toozos.toozies.weather.models.FrameWeatherModel

/**
 * layoutRes is both the inflated row layout and the switch in onBindViewHolder; any layout passed
 * must contain the three view ids the holder looks up.
 */
internal class FrameWeatherDaysAdapter(val context: Context,val layoutRes:Int):
    RecyclerView.Adapter<FrameWeatherDaysAdapter.WeatherDaysViewHolder>(){

    /**
     * Backing list that getItemCount and onBindViewHolder read; refreshList replaces its contents
     * in place rather than swapping the reference.
     */
    var weatherDaysList = ArrayList<FrameWeatherModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherDaysViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return WeatherDaysViewHolder(itemView)
    }

    override fun getItemCount(): Int = weatherDaysList.size


    override fun onBindViewHolder(viewHolder: WeatherDaysViewHolder, position: Int) {
        val item = weatherDaysList[position]

        // The "today" layout shows a time from the millisecond date, the others show the date text as-is
        if(layoutRes==R.layout.weather_frame_today){
            // item.date must be a numeric string here, because toLong throws on anything else and
            // nothing in this branch catches it.
            viewHolder.txtDate.text = WeatherUtils.getTimeFromMilliseconds(item.date.toLong())
            viewHolder.txtTemp.setTextColorResource(R.color.white)
        }else{
            viewHolder.txtDate.text = item.date
            viewHolder.txtTemp.setTextColorResource(getTextColorForTemperature(item.temp))
        }
        viewHolder.txtTemp.text = item.temp

        // A wrapper is built on every bind so that the vector's theme attributes resolve against
        // WeatherIconStyle; item.icon must be a vector drawable resource id, and if create returns
        // null the image is cleared.
        val contextThemeWrapper: Context = ContextThemeWrapper(context, R.style.WeatherIconStyle)
        val icon = VectorDrawableCompat.create(context.resources, item.icon,contextThemeWrapper.theme)
        viewHolder.imgIcon.setImageDrawable(icon)
    }

    inner class WeatherDaysViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val txtDate:TextView = itemView.findViewById(R.id.txt_frame_weather_time)
        val txtTemp:TextView = itemView.findViewById(R.id.txt_frame_weather_temp)
        val imgIcon:ImageView = itemView.findViewById(R.id.img_frame_weather_icon)
    }

    /**
     * Strips the unit, parses the number and maps it to a 10-degree band. For example, "23.5°C"
     * has length 6, so subSequence(0, 4) gives 23.5, which selects color_3. Values below 10,
     * including negatives, get color_1. A string shorter than two characters or a non-numeric
     * value throws, and the row falls back to white.
     */
    private fun getTextColorForTemperature(temp:String): Int {
        return try {
            // The last two characters hold the degree unit
            val tempValue = temp.subSequence(0, temp.length - 2).toString().toDouble()

            when {
                tempValue >= 40.0 -> R.color.weather_temp_color_5
                tempValue >= 30.0 -> R.color.weather_temp_color_4
                tempValue >= 20.0 -> R.color.weather_temp_color_3
                tempValue >= 10.0 -> R.color.weather_temp_color_2
                else  -> R.color.weather_temp_color_1
            }
        }catch (e:Exception){
            e.printStackTrace()
            R.color.white
        }
    }

    fun refreshList(list: List<FrameWeatherModel>) {
        this.weatherDaysList.clear()
        this.weatherDaysList.addAll(list)
        // Every row is rebound with no diffing, so item animations do not run.
        notifyDataSetChanged()
    }
}
