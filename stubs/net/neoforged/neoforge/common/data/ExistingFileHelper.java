// Stand-in for NeoForge's ExistingFileHelper: passed to providers; checks nothing here.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
