package net.seldetia.mintage.Blocks;

/**
 * Same block as the minter; MachineBlockEntity.isMinter tells them apart.
 */
public class PrinterBlock extends MinterBlock {
    public PrinterBlock(Properties properties) {
        super(properties);
    }
}
