/*
 * Maps an "fcl" XML element to the ForecastEntry items of its inline "fc" children, ignoring any
 * unknown content.
 */
package com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.bppoints.response;

import java.util.List;

import shared.ForecastEntry;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Forecast List
 */
@Root(name = "fcl",strict = false)
public class BPForecastObject {

    /**
     * The list is optional, so a response without forecasts still parses; the field then keeps its
     * null default, and getForecasts returns null.
     */
    @ElementList(entry = "fc",inline = true,required = false)
    private List<ForecastEntry> forecast;

    public List<ForecastEntry> getForecasts() {
        return forecast;
    }

    public void setForecasts(List<ForecastEntry> forecast) {
        this.forecast = forecast;
    }
}
