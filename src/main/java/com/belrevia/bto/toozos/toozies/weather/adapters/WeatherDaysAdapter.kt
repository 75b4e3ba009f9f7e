/*
 * Lists daily forecasts, each row showing a date, a day and a night temperature and a day and a
 * night icon. refreshList fills weatherDaysList and redraws. onBindViewHolder rounds each
 * temperature, appends the degree string, sets the unit labels, and resolves icon codes to
 * drawables through WeatherUtils.getImageResourceId. context is nullable and mutable. When it is
 * null, no icon is set, so a recycled row keeps the icon of the row it last showed.
 */
package com.belrevia.bto.toozos.toozies.weather.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherUtils
import com.belrevia.bto.toozos.toozies.weather.models.WeatherDayModel
import kotlin.math.roundToInt

internal class WeatherDaysAdapter(var context: Context?): RecyclerView.Adapter<WeatherDaysAdapter.WeatherDaysViewHolder>(){

    /**
     * Backing list for getItemCount and onBindViewHolder; replace it only through refreshList so
     * that the adapter is notified.
     */
    var weatherDaysList = ArrayList<WeatherDayModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherDaysViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.weather_day_list_item, parent, false)
        return WeatherDaysViewHolder(itemView)
    }

    override fun getItemCount(): Int = weatherDaysList.size

    override fun onBindViewHolder(viewHolder: WeatherDaysViewHolder, position: Int) {
        val item = weatherDaysList[position]
        viewHolder.txtDate.text = item.dateString
        // roundToInt rounds ties toward positive infinity: 21.5 gives "22" and -2.5 gives "-2". A
        // NaN temperature throws here.
        viewHolder.txtTempDay.text = item.dayTemp.roundToInt().toString()+WeatherUtils.degreeString
        viewHolder.txtTempNight.text =  item.nightTemp.roundToInt().toString()+WeatherUtils.degreeString
        // The unit goes in its own TextView next to the number, so it can be styled apart from the
        // number.
        viewHolder.txtTempDayUnit.text = WeatherUtils.degreeUnit
        viewHolder.txtTempNightUnit.text = WeatherUtils.degreeUnit
        setWeatherIcon(viewHolder.imgDayIcon, item.dayIcon)
        setWeatherIcon(viewHolder.imgNightIcon, item.nightIcon)
    }

    inner class WeatherDaysViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val txtDate:TextView = itemView.findViewById(R.id.txtWeatherDayItemDate)
        val txtTempDay:TextView = itemView.findViewById(R.id.txtWeatherDayItemTempDay)
        val txtTempNight:TextView = itemView.findViewById(R.id.txtWeatherDayItemTempNight)
        val txtTempDayUnit:TextView = itemView.findViewById(R.id.txtWeatherDayItemTempDayUnit)
        val txtTempNightUnit:TextView = itemView.findViewById(R.id.txtWeatherDayItemTempNightUnit)
        val imgDayIcon:ImageView = itemView.findViewById(R.id.imgWeatherDayItemIconDay)
        val imgNightIcon:ImageView = itemView.findViewById(R.id.imgWeatherDayItemIconNight)
    }

    /**
     * icon is a string code, not a resource id, and WeatherUtils turns it into a drawable id using
     * the current context. With a null context the ImageView is left untouched.
     */
    private fun setWeatherIcon(imgView: ImageView, icon: String){
        context?.let {
            imgView.setImageResource(WeatherUtils.getImageResourceId(it, icon,false))
        }
    }

    /**
     * Replaces the whole list and rebinds every row; an empty list clears the view.
     */
    fun refreshList(list: List<WeatherDayModel>) {
        this.weatherDaysList.clear()
        this.weatherDaysList.addAll(list)
        notifyDataSetChanged()
    }
}
