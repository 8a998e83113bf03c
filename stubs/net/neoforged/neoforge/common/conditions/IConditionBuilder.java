// Stand-in for NeoForge's IConditionBuilder: marker interface; the mod calls none of its helpers.
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {
}
