package unnamed;

public final class ReferenceCleaner implements Runnable {
    public final com.bumptech.glide.load.engine.S0pL2XZBZA4 engine;

    public ReferenceCleaner(com.bumptech.glide.load.engine.S0pL2XZBZA4 engine) {
        this.engine = engine;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.bumptech.glide.load.engine.S0pL2XZBZA4 engine = this.engine;
        // Throws NullPointerException here if no engine was given.
        engine.getClass();
        // Drains the reference queue until interrupted, handing each dequeued reference back to the engine
        while (true) {
            try {
                // remove() blocks until an entry arrives. The cast fails if the entry is another
                // type.
                engine.X3Yl47W6qeLqh((com.bumptech.glide.load.engine.S0pL2XZBZA4.S0pL2XZBZA4_2) engine.KrrcSMReOtn2xhK0dNZvdMKPVMS.remove());
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops the loop.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
