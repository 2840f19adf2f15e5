/*
 * Serializable holder for weather data: a city, a time, and a map of Weather entries keyed by a
 * string the caller chooses. Weather is a non-static inner class, so each instance is tied to a
 * WeatherInfo, and serializing one also serializes that outer object.
 */
package cn.com.prinofen.protocol.http;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WeatherInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String city;

    private String time;

    /**
     * Starts as an empty HashMap; setWeatherMap replaces it with whatever is passed, including
     * null.
     */
    private Map<String, Weather> weatherMap = new HashMap<>();

    public Map<String, Weather> getWeatherMap() {
        return weatherMap;
    }

    public void setWeatherMap(Map<String, Weather> weatherMap) {
        this.weatherMap = weatherMap;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
    public Weather getWeather() {
        // Returns a new blank Weather bound to this object; it does not look anything up in the
        // map.
        return new Weather();
    }

    @Override
    public String toString() {
        return "city=" + city + " time=" + time
                +" map = "+weatherMap;
    }

    public class Weather implements Serializable {
        private static final long serialVersionUID = 1L;

        public String date;

        public String code;

        public String desc;

        public String temperature;

        public String windDesc;

        public String windPower;

        @Override
        public boolean equals(Object o) {
            if(o instanceof Weather){
                // Two entries are equal when their date strings match, and TextUtils.equals treats
                // two null dates as equal.
                return  TextUtils.equals(((Weather) o).date,date);
            }
            return false;
        }

        @Override
        public String toString() {
            return "date=" + date + "  code="
                    +code+" desc="+desc+" temperature="+temperature+" windDesc="
                    +windDesc+" windPower="+windPower;
        }
    }

}
