/*
 * Holds one player-designed currency: a display name, a growable list of denominations, and a 5 by
 * 5 grid of on/off cells that is edited one cell at a time.
 */
package net.seldetia.mintage.Currency;

import java.util.ArrayList;
import java.util.List;

public class CurrencyData {
    private String name = "Unnamed Currency";
    private final List<DenominationData> denominations = new ArrayList<>();

    /**
     * All cells start false. getPattern hands out this same array, so callers read and change the
     * live grid.
     */
    private final boolean[][] pattern = new boolean[5][5];
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }


    public boolean[][] getPattern() {
        return pattern;
    }

    /**
     * Indexed row first as pattern[y][x]; x and y must each be 0 to 4 or the array access throws.
     */
    public void toggle(int x, int y) {
        pattern[y][x] = !pattern[y][x];
    }

    public boolean isEnabled(int x, int y) {
        return pattern[y][x];
    }

    public List<DenominationData> getDenominations() {
        return denominations;
    }

    public void addDenomination(DenominationData denomination) {
        denominations.add(denomination);
    }
}
