package unnamed;

/** A one-argument function (a cell's click handler) as the Java files implement it. */
public interface ReferralClickFunction extends kotlin.jvm.functions.Function1 {
}
