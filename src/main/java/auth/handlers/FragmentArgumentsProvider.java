/*
 * Supplies a value chosen by kind when c is called. Kind 0 builds a value with ByteSink.create
 * from two results of the fragment's V. Every other kind returns the fragment's arguments Bundle
 * and throws IllegalStateException when the bundle is null.
 */
package auth.handlers;

import A5.k_2;

import app.activation.ByteSink;

import android.os.Bundle;

import androidx.appcompat.widget.h1_2;

import f0.z_2;

import functions.a_2;

/**
 * Supplies the fragment's arguments, or a value created from its activity.
 */
public final class FragmentArgumentsProvider extends k_2 implements a_2 {
    /**
     * 0 selects the ByteSink value; any other number selects the arguments Bundle.
     */
    public final int kind;
    public final z_2 fragment;

    public FragmentArgumentsProvider(int kind, z_2 fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Get the fragment arguments
     * @return Fragment arguments
     */
    public final Bundle requireArguments() {
        // All three branches behave the same way, so every kind gets the same null check and the
        // same error message.
        switch (kind) {
            case 1: {
                z_2 currentFragment = this.fragment;
                Bundle bundle = currentFragment.getArguments();
                if (bundle == null) {
                    // A null Bundle is treated as a missing precondition: the message contains the
                    // fragment's string form and no null is ever returned.
                    throw new IllegalStateException(h1_2.j("Fragment ", currentFragment, " has null arguments"));
                } else {
                    return bundle;
                }
            }

            case 2: {
                z_2 currentFragment = this.fragment;
                Bundle bundle = currentFragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException(h1_2.j("Fragment ", currentFragment, " has null arguments"));
                } else {
                    return bundle;
                }
            }

            default: {
                z_2 currentFragment = this.fragment;
                Bundle bundle = currentFragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException(h1_2.j("Fragment ", currentFragment, " has null arguments"));
                } else {
                    return bundle;
                }
            }
        }
    }

    /**
     * Get the value based on its kind
     * @return Fragment arguments or a value created from the activity
     */
    @Override
    public final Object c() {
        // Nothing is cached: each call builds a new ByteSink value or reads the arguments again.
        switch (kind) {
            case 0: {
                z_2 currentFragment = this.fragment;
                // V is called twice, and both results are passed as the two arguments of
                // ByteSink.create.
                return ByteSink.create(currentFragment.V(), currentFragment.V());
            }

            // Kinds 1, 2 and any other kind other than 0 all go through requireArguments, so they
            // throw when the arguments are missing.
            case 1:
                return requireArguments();

            case 2:
                return requireArguments();

            default:
                return requireArguments();
        }
    }
}
