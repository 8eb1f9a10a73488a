/*
 * Pairs a BottomNavigationBase with a BottomNavTabController for use as a NavigationBarView
 * listener; both are fixed at construction and exposed as public final fields.
 */
package unnamed;

import com.google.android.material.navigation.NavigationBarView;

public final class BottomNavListener implements NavigationBarView.S0pL2XZBZA4 {
    public final BottomNavigationBase presenter;
    public final BottomNavTabController router;

    public BottomNavListener(BottomNavigationBase bottomNavigationBase, BottomNavTabController bottomNavTabController) {
        this.presenter = bottomNavigationBase;
        this.router = bottomNavTabController;
    }
}
