/*
 * Builder that sets a label, key and timestamp on a wrapped message instance using copy-on-write.
 * When isBuilt is set, the next setter first copies the instance and clears the flag, so a message
 * already built stays unchanged and later setters write to the copy.
 */
package unnamed;

public final class MeasurementBuilderImpl extends MeasurementServiceBase implements MeasurementBinderInterface {
    public MeasurementBuilderImpl(int i) {
        super(com.google.android.gms.internal.measurement.F8CrHFXSB6zpELVxaxFeBhZoK.sUc4FRe6PpZ3ccM());
    }

    /**
     * Each setter repeats this guard; clearing isBuilt after copyOnWrite means only the first
     * setter after a build copies, and later ones edit the same copy.
     */
    public final void setLabel(String str) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        com.google.android.gms.internal.measurement.F8CrHFXSB6zpELVxaxFeBhZoK.tPpPApliEa0((com.google.android.gms.internal.measurement.F8CrHFXSB6zpELVxaxFeBhZoK) instance, str);
    }

    public final void setKey(String str) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        com.google.android.gms.internal.measurement.F8CrHFXSB6zpELVxaxFeBhZoK.k5gMrDDjRv2G3i6((com.google.android.gms.internal.measurement.F8CrHFXSB6zpELVxaxFeBhZoK) instance, str);
    }

    public final void setTimestamp(long j) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        com.google.android.gms.internal.measurement.F8CrHFXSB6zpELVxaxFeBhZoK.Cs4X1fgL0W62((com.google.android.gms.internal.measurement.F8CrHFXSB6zpELVxaxFeBhZoK) instance, j);
    }

    /**
     * Starts from the same instance as the int constructor.
     */
    public MeasurementBuilderImpl() {
        super(com.google.android.gms.internal.measurement.F8CrHFXSB6zpELVxaxFeBhZoK.sUc4FRe6PpZ3ccM());
    }
}
