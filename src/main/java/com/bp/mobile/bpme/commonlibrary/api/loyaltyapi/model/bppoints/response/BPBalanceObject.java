/*
 * Maps a "bl" XML element to a list of BalanceEntry items, one per inline "bln" child. Unknown
 * content is ignored, and the list itself is optional.
 */
package com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.bppoints.response;

import java.util.List;

import shared.BalanceEntry;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "bl",strict = false)
public class BPBalanceObject {

    @ElementList(entry = "bln",inline = true,required = false)
    private List<BalanceEntry> bln;

    public List<BalanceEntry> getBalances() {
        return bln;
    }

    public void setBalances(List<BalanceEntry> bln) {
        this.bln = bln;
    }
}
