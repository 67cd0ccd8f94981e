/*
 * Builds the view binding object for one of four home screens from a fragment's views, the screen
 * chosen by kind. Each branch casts its argument to that screen's fragment type, obtains a View
 * from it, and tests a fixed sequence of ids against that View one after another. Only when every
 * id yields a view is a new binding constructed from them; the first id that yields null is turned
 * into its resource name and reported in a NullPointerException. The four shared static instances
 * differ only in kind, so callers choose a branch by choosing an instance.
 */
package app.home.listeners;

import N3.G_2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeAccountsFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment;
import no.ixmevex.mobile.mimebex.ui.view.custom.ExpansionLayout;

import y1.T_2;

import databinding.HomeAccountsBinding;
import databinding.HomeBinding;
import databinding.HomeCodeBinding;
import databinding.HomeSettingsBinding;
import databinding.IncludedLayoutBinding;

/** Creates the view binding of a home fragment; kind selects which fragment. */
public final class HomeBindingFactory extends A5.k_2 implements functions.l_2 {
  /**
   * Instance for kind 0, which expects a HomeAccountsFragment and returns a HomeAccountsBinding.
   */
  public static final HomeBindingFactory accountsBinder;
  /**
   * Instance for kind 1: a HomeCodeFragment in, a HomeCodeBinding out.
   */
  public static final HomeBindingFactory codeBinder;
  /**
   * Instance for kind 2: a HomeFragment in, a HomeBinding out.
   */
  public static final HomeBindingFactory homeBinder;
  /**
   * Instance for kind 3, handled by the default branch: a HomeSettingsFragment in, a
   * HomeSettingsBinding out.
   */
  public static final HomeBindingFactory settingsBinder;
  /**
   * Selects the branch in n. Only 0, 1 and 2 have their own cases; every other value, 3 included,
   * takes the settings branch, so new HomeBindingFactory(7) behaves like settingsBinder.
   */
  public final int kind;

  static {
    // The four instances are created once when the class initializes. They keep no state besides
    // kind, so one instance can serve any number of fragments and calls without interference.
    accountsBinder = new HomeBindingFactory(0);
    codeBinder = new HomeBindingFactory(1);
    homeBinder = new HomeBindingFactory(2);
    settingsBinder = new HomeBindingFactory(3);
  }

  /**
   * Public, so further instances can be made; any of them with the same kind behaves exactly like
   * the matching static one.
   */
  public HomeBindingFactory(int kind) {
    super(1);
    this.kind = kind;
  }

  @Override
  public final Object n(Object obj) {
    // Holds the id of the first view found missing; the else branches of a nesting set it and the
    // shared throw after that nesting reads it, so it is always assigned before use.
    int missingId;
    switch (this.kind) {
      case 0:
        // The argument is cast to HomeAccountsFragment and held under the shared fragment type for
        // the calls that follow.
        f0.z_2 baseFragment = (HomeAccountsFragment) obj;
        G_2.o("fragment", baseFragment);
        View rootView = baseFragment.X();
        // The obtained view must itself be a ConstraintLayout; any other type fails with
        // ClassCastException before the first id is tested, so the message about a missing id
        // never appears in that case.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // The included layout is tested first and wrapped by IncludedLayoutBinding.bind at once,
        // so its inner views are bound before the remaining ids of this screen are tested.
        View includedView = T_2.e(rootView, 2131361992);
        if (includedView != null) {
          IncludedLayoutBinding included = IncludedLayoutBinding.bind(includedView);
          // The ids are tested in this fixed order and the first null ends the chain, so when
          // several views are missing only the earliest is reported: with 2131362161 and
          // 2131362420 both missing, the message names 2131362161 and says nothing of the other.
          ExpansionLayout expansionLayout = (ExpansionLayout) T_2.e(rootView, 2131362068);
          if (expansionLayout != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) T_2.e(rootView, 2131362161);
            if (appCompatImageView != null) {
              ConstraintLayout constraintLayout = (ConstraintLayout) T_2.e(rootView, 2131362199);
              if (constraintLayout != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) T_2.e(rootView, 2131362200);
                if (linearLayoutCompat != null) {
                  RecyclerView recyclerView = (RecyclerView) T_2.e(rootView, 2131362361);
                  if (recyclerView != null) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) T_2.e(rootView, 2131362420);
                    if (swipeRefreshLayout != null) {
                      AppCompatTextView appCompatTextView = (AppCompatTextView) T_2.e(rootView, 2131362544);
                      if (appCompatTextView != null) {
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) T_2.e(rootView, 2131362545);
                        if (appCompatTextView2 != null) {
                          AppCompatTextView helpTitleView = (AppCompatTextView) T_2.e(rootView, 2131362546);
                          if (helpTitleView != null) {
                            // The arguments are positional, so their order must match the
                            // HomeAccountsBinding constructor; swapping two views of the same type
                            // would still compile and bind the wrong view to each field.
                            return new HomeAccountsBinding(rootLayout, included, expansionLayout, constraintLayout, linearLayoutCompat, recyclerView, swipeRefreshLayout, appCompatTextView, appCompatTextView2, helpTitleView);
                          }
                          missingId = 2131362546;
                        } else {
                          missingId = 2131362545;
                        }
                      } else {
                        missingId = 2131362544;
                      }
                    } else {
                      missingId = 2131362420;
                    }
                  } else {
                    missingId = 2131362361;
                  }
                } else {
                  missingId = 2131362200;
                }
              } else {
                missingId = 2131362199;
              }
            } else {
              missingId = 2131362161;
            }
          } else {
            missingId = 2131362068;
          }
        } else {
          missingId = 2131361992;
        }
        // getResourceName turns missingId into its full resource name for the message; if the id
        // were unknown to the resources it would throw Resources.NotFoundException instead of this
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
      case 1:
        // Code screen: the same pattern over fifteen ids, with the included layout as the fourth
        // one tested.
        f0.z_2 baseFragment2 = (HomeCodeFragment) obj;
        G_2.o("fragment", baseFragment2);
        View rootView2 = baseFragment2.X();
        MaterialButton materialButton = (MaterialButton) T_2.e(rootView2, 2131361933);
        if (materialButton != null) {
          ConstraintLayout constraintLayout2 = (ConstraintLayout) T_2.e(rootView2, 2131361993);
          if (constraintLayout2 != null) {
            ConstraintLayout constraintLayout3 = (ConstraintLayout) T_2.e(rootView2, 2131361994);
            if (constraintLayout3 != null) {
              View includedView2 = T_2.e(rootView2, 2131361995);
              if (includedView2 != null) {
                // As in the accounts branch, the included view is bound as soon as it is found,
                // before the rest of the ids are tested.
                IncludedLayoutBinding binding = IncludedLayoutBinding.bind(includedView2);
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) T_2.e(rootView2, 2131362162);
                if (appCompatImageView2 != null) {
                  AppCompatImageView appCompatImageView3 = (AppCompatImageView) T_2.e(rootView2, 2131362163);
                  if (appCompatImageView3 != null) {
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) T_2.e(rootView2, 2131362201);
                    if (linearLayoutCompat2 != null) {
                      LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) T_2.e(rootView2, 2131362202);
                      if (linearLayoutCompat3 != null) {
                        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) T_2.e(rootView2, 2131362203);
                        if (linearLayoutCompat4 != null) {
                          TabLayout tabLayout = (TabLayout) T_2.e(rootView2, 2131362477);
                          if (tabLayout != null) {
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) T_2.e(rootView2, 2131362547);
                            if (appCompatTextView3 != null) {
                              AppCompatTextView appCompatTextView4 = (AppCompatTextView) T_2.e(rootView2, 2131362548);
                              if (appCompatTextView4 != null) {
                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) T_2.e(rootView2, 2131362549);
                                if (appCompatTextView5 != null) {
                                  EmojiAppCompatTextView emojiAppCompatTextView = (EmojiAppCompatTextView) T_2.e(rootView2, 2131362550);
                                  if (emojiAppCompatTextView != null) {
                                    ViewPager2 viewPager2 = (ViewPager2) T_2.e(rootView2, 2131362653);
                                    if (viewPager2 != null) {
                                      // Unlike the accounts branch, the View is cast only here, to
                                      // NestedScrollView, so a View of another type fails with
                                      // ClassCastException only after all fifteen ids have
                                      // resolved. The arguments are positional and must follow the
                                      // HomeCodeBinding constructor.
                                      return new HomeCodeBinding((NestedScrollView) rootView2, materialButton, constraintLayout2, constraintLayout3, binding, appCompatImageView3, linearLayoutCompat2, linearLayoutCompat3, linearLayoutCompat4, tabLayout, appCompatTextView3, appCompatTextView4, appCompatTextView5, emojiAppCompatTextView, viewPager2);
                                    }
                                    missingId = 2131362653;
                                  } else {
                                    missingId = 2131362550;
                                  }
                                } else {
                                  missingId = 2131362549;
                                }
                              } else {
                                missingId = 2131362548;
                              }
                            } else {
                              missingId = 2131362547;
                            }
                          } else {
                            missingId = 2131362477;
                          }
                        } else {
                          missingId = 2131362203;
                        }
                      } else {
                        missingId = 2131362202;
                      }
                    } else {
                      missingId = 2131362201;
                    }
                  } else {
                    missingId = 2131362163;
                  }
                } else {
                  missingId = 2131362162;
                }
              } else {
                missingId = 2131361995;
              }
            } else {
              missingId = 2131361994;
            }
          } else {
            missingId = 2131361993;
          }
        } else {
          missingId = 2131361933;
        }
        // Reports the first missing id of the code screen by resource name, the same way as the
        // accounts branch.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
      case 2:
        // Home screen: only two ids are tested, in order.
        f0.z_2 baseFragment3 = (HomeFragment) obj;
        G_2.o("fragment", baseFragment3);
        View rootView3 = baseFragment3.X();
        BottomNavigationView bottomNavigationView = (BottomNavigationView) T_2.e(rootView3, 2131361952);
        if (bottomNavigationView != null) {
          FragmentContainerView fragmentContainerView = (FragmentContainerView) T_2.e(rootView3, 2131362095);
          if (fragmentContainerView != null) {
            // The View is cast to ConstraintLayout only after both ids resolve; the binding
            // receives that layout and the BottomNavigationView.
            return new HomeBinding((ConstraintLayout) rootView3, bottomNavigationView);
          }
          missingId = 2131362095;
        } else {
          missingId = 2131361952;
        }
        // Names whichever of the two ids was found missing first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView3.getResources().getResourceName(missingId)));
      default:
        // Settings screen, reached for kind 3 and for any kind other than 0, 1 or 2. It tests five
        // ConstraintLayouts, then four SwitchMaterials, then sixteen text views, in that order,
        // twenty-five ids in all.
        f0.z_2 baseFragment4 = (HomeSettingsFragment) obj;
        G_2.o("fragment", baseFragment4);
        View rootView4 = baseFragment4.X();
        ConstraintLayout constraintLayout4 = (ConstraintLayout) T_2.e(rootView4, 2131361996);
        if (constraintLayout4 != null) {
          ConstraintLayout constraintLayout5 = (ConstraintLayout) T_2.e(rootView4, 2131361997);
          if (constraintLayout5 != null) {
            ConstraintLayout constraintLayout6 = (ConstraintLayout) T_2.e(rootView4, 2131361998);
            if (constraintLayout6 != null) {
              ConstraintLayout constraintLayout7 = (ConstraintLayout) T_2.e(rootView4, 2131361999);
              if (constraintLayout7 != null) {
                ConstraintLayout constraintLayout8 = (ConstraintLayout) T_2.e(rootView4, 2131362000);
                if (constraintLayout8 != null) {
                  SwitchMaterial switchMaterial = (SwitchMaterial) T_2.e(rootView4, 2131362433);
                  if (switchMaterial != null) {
                    SwitchMaterial switchMaterial2 = (SwitchMaterial) T_2.e(rootView4, 2131362434);
                    if (switchMaterial2 != null) {
                      SwitchMaterial switchMaterial3 = (SwitchMaterial) T_2.e(rootView4, 2131362435);
                      if (switchMaterial3 != null) {
                        SwitchMaterial switchMaterial4 = (SwitchMaterial) T_2.e(rootView4, 2131362436);
                        if (switchMaterial4 != null) {
                          AppCompatTextView appCompatTextView6 = (AppCompatTextView) T_2.e(rootView4, 2131362551);
                          if (appCompatTextView6 != null) {
                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) T_2.e(rootView4, 2131362552);
                            if (appCompatTextView7 != null) {
                              AppCompatTextView appCompatTextView8 = (AppCompatTextView) T_2.e(rootView4, 2131362553);
                              if (appCompatTextView8 != null) {
                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) T_2.e(rootView4, 2131362554);
                                if (appCompatTextView9 != null) {
                                  AppCompatTextView appCompatTextView10 = (AppCompatTextView) T_2.e(rootView4, 2131362555);
                                  if (appCompatTextView10 != null) {
                                    AppCompatTextView appCompatTextView11 = (AppCompatTextView) T_2.e(rootView4, 2131362556);
                                    if (appCompatTextView11 != null) {
                                      if ((AppCompatTextView) T_2.e(rootView4, 2131362557) != null) {
                                        AppCompatTextView appCompatTextView13 = (AppCompatTextView) T_2.e(rootView4, 2131362558);
                                        if (appCompatTextView13 != null) {
                                          AppCompatTextView appCompatTextView14 = (AppCompatTextView) T_2.e(rootView4, 2131362559);
                                          if (appCompatTextView14 != null) {
                                            AppCompatTextView appCompatTextView15 = (AppCompatTextView) T_2.e(rootView4, 2131362560);
                                            if (appCompatTextView15 != null) {
                                              AppCompatTextView appCompatTextView16 = (AppCompatTextView) T_2.e(rootView4, 2131362561);
                                              if (appCompatTextView16 != null) {
                                                AppCompatTextView appCompatTextView17 = (AppCompatTextView) T_2.e(rootView4, 2131362562);
                                                if (appCompatTextView17 != null) {
                                                  AppCompatTextView appCompatTextView18 = (AppCompatTextView) T_2.e(rootView4, 2131362563);
                                                  if (appCompatTextView18 != null) {
                                                    AppCompatTextView appCompatTextView19 = (AppCompatTextView) T_2.e(rootView4, 2131362564);
                                                    if (appCompatTextView19 != null) {
                                                      AppCompatTextView appCompatTextView20 = (AppCompatTextView) T_2.e(rootView4, 2131362565);
                                                      if (appCompatTextView20 != null) {
                                                        AppCompatTextView appCompatTextView21 = (AppCompatTextView) T_2.e(rootView4, 2131362566);
                                                        if (appCompatTextView21 != null) {
                                                          // Positional arguments again: the NestedScrollView,
                                                          // then the views in constructor order. As in the
                                                          // code branch, the cast of the View happens only
                                                          // after every id has resolved.
                                                          return new HomeSettingsBinding((NestedScrollView) rootView4, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, switchMaterial, switchMaterial2, switchMaterial3, switchMaterial4, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, appCompatTextView17, appCompatTextView18, appCompatTextView19, appCompatTextView20, appCompatTextView21);
                                                        }
                                                        // From the text views on, each missing id throws at
                                                        // its own level with its resource name instead of
                                                        // setting missingId; the message format is the same,
                                                        // so a caller cannot tell the two paths apart. A
                                                        // missing 2131362560, for example, throws from the
                                                        // block directly after its own test.
                                                        String resourceName = rootView4.getResources().getResourceName(2131362566);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                      }
                                                      String resourceName2 = rootView4.getResources().getResourceName(2131362565);
                                                      throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                                                    }
                                                    String resourceName3 = rootView4.getResources().getResourceName(2131362564);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
                                                  }
                                                  String resourceName4 = rootView4.getResources().getResourceName(2131362563);
                                                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
                                                }
                                                String resourceName5 = rootView4.getResources().getResourceName(2131362562);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
                                              }
                                              String resourceName6 = rootView4.getResources().getResourceName(2131362561);
                                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
                                            }
                                            String resourceName7 = rootView4.getResources().getResourceName(2131362560);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
                                          }
                                          String resourceName8 = rootView4.getResources().getResourceName(2131362559);
                                          throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
                                        }
                                        String resourceName9 = rootView4.getResources().getResourceName(2131362558);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
                                      }
                                      String resourceName10 = rootView4.getResources().getResourceName(2131362557);
                                      throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
                                    }
                                    String resourceName11 = rootView4.getResources().getResourceName(2131362556);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName11));
                                  }
                                  String resourceName12 = rootView4.getResources().getResourceName(2131362555);
                                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName12));
                                }
                                String resourceName13 = rootView4.getResources().getResourceName(2131362554);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName13));
                              }
                              String resourceName14 = rootView4.getResources().getResourceName(2131362553);
                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName14));
                            }
                            String resourceName15 = rootView4.getResources().getResourceName(2131362552);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName15));
                          }
                          String resourceName16 = rootView4.getResources().getResourceName(2131362551);
                          throw new NullPointerException("Missing required view with ID: ".concat(resourceName16));
                        }
                        // For the layouts and switches, a missing id is recorded in missingId and
                        // reported by the single throw after the nesting, as in the other
                        // branches.
                        missingId = 2131362436;
                      } else {
                        missingId = 2131362435;
                      }
                    } else {
                      missingId = 2131362434;
                    }
                  } else {
                    missingId = 2131362433;
                  }
                } else {
                  missingId = 2131362000;
                }
              } else {
                missingId = 2131361999;
              }
            } else {
              missingId = 2131361998;
            }
          } else {
            missingId = 2131361997;
          }
        } else {
          missingId = 2131361996;
        }
        // Shared throw for the first missing layout or switch of the settings screen.
        String resourceName17 = rootView4.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName17));
    }
  }
}
