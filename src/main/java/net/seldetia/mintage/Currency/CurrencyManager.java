/*
 * Keeps an in-memory map from a player's UUID to that player's currency, so each player holds at
 * most one, and it is looked up, created or removed by that UUID.
 */
package net.seldetia.mintage.Currency;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class CurrencyManager {

    private static final Map<UUID, CurrencyData> CURRENCIES = new HashMap<>();

    public static boolean hasCurrency(Player player) {
        return CURRENCIES.containsKey(player.getUUID());
    }

    /**
     * Returns null when the player has no entry.
     */
    public static CurrencyData get(Player player) {
        return CURRENCIES.get(player.getUUID());
    }

    /**
     * Replaces any existing entry, so the player's previous currency is swapped for a fresh
     * unnamed one.
     */
    public static CurrencyData create(Player player) {
        CurrencyData data = new CurrencyData();
        CURRENCIES.put(player.getUUID(), data);
        return data;
    }

    public static void delete(Player player) {
        CURRENCIES.remove(player.getUUID());
    }
}
