// Stand-in for Minecraft's RecipeCategory: the mod's categories with their lower-case recipe book category.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    DECORATIONS("misc"), MISC("misc"), TOOLS("equipment");

    /** Written as the recipe's "category". */
    final String book;

    RecipeCategory(String book) { this.book = book; }
}
