/*
 * Declares one callback through which an implementer receives a CarProfileFragment.
 */
package com.teldania.nekso.views;

import com.teldania.nekso.fragments.CarProfileFragment;

public interface ICarProfile {
    void setCarProfileFragment(CarProfileFragment carProfileFragment);
}
