// Stand-in for Ponder's Selection: what was selected (kind and argument) minus the selections taken away.
package net.createmod.ponder.api.scene;

import java.util.ArrayList;
import java.util.List;

public record Selection(String kind, Object of, List<Selection> minus) {
    public Selection substract(Selection other) {
        List<Selection> list = new ArrayList<>(minus);
        list.add(other);
        return new Selection(kind, of, List.copyOf(list));
    }
}
