// Stand-in for NeoForge.
package net.neoforged.neoforge.energy;

public class EnergyStorage implements IEnergyStorage {
    protected int energy;
    protected final int capacity, maxReceive;

    /**
     * maxExtract is dropped here, since this stub has no extracting.
     */
    public EnergyStorage(int capacity, int maxReceive, int maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
    }

    public int receiveEnergy(int toReceive, boolean simulate) {
        int received = Math.max(0, Math.min(capacity - energy, Math.min(maxReceive, toReceive)));
        if (!simulate) energy += received;
        return received;
    }

    public int getEnergyStored() { return energy; }
    public int getMaxEnergyStored() { return capacity; }
}
