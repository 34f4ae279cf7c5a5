// Stands in for androidx.savedstate's SavedStateRegistryController as the R8 build renamed it
// (l2.e_2): the controller of the owner's saved-state registry, handed on to the served class.
package l2;

import androidx.savedstate.SavedStateRegistryController;

public final class e_2 {

    public final SavedStateRegistryController controller;

    public e_2(f_2 owner) {
        this.controller = SavedStateRegistryController.create(owner);
    }
}
