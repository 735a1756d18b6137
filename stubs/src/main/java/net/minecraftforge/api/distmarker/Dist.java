// Stand-in for the Forge loader's class of this name so the mod can run here; not Forge's code.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
