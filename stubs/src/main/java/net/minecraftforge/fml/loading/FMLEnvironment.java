// Stand-in for the Forge loader's class of this name so the mod can run here; not Forge's code.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The side the loader runs on; the host sets it before it constructs a mod. */
    public static Dist dist = Dist.CLIENT;
}
