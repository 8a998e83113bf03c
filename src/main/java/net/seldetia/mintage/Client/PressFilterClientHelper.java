/*
 * Declares a static openScreen hook that takes press filter data and the interacting hand.
 */
package net.seldetia.mintage.Client;

import net.minecraft.world.InteractionHand;
import net.seldetia.mintage.Items.Component.PressFilterData;

public class PressFilterClientHelper {
    public static void openScreen(PressFilterData data, InteractionHand hand) {}
}
