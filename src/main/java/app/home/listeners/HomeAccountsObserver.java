/*
 * Reacts to values pushed to the home accounts screen, with one class serving two callbacks chosen
 * by kind. Kind 0 takes a number and navigates with it; any other kind takes a ScreenState and
 * redraws the screen from it. The redraw runs in a fixed order: progress bar, list versus
 * empty-state texts, adapter items, pull-to-refresh indicator, offline banner, then the help
 * panel. All views are reached through the fragment's binding, and the fragment's lastOfflineState
 * field is read and written here, so it carries the offline flag from one state to the next.
 */
package app.home.listeners;

import N3.G_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import no.ixmevex.mobile.mimebex.ui.fragment.home.DateFormats;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeAccountsFragment;


import app.home.ScreenState;
import auth.AppState;
import auth.Merchant;
import auth.PinStatus;
import databinding.IncludedLayoutBinding;
import logging.Logger2;
import logging.LogFormatter;
import navigation.Messages;

import y1.T_2;

/** Callbacks of the accounts screen; kind 0 shows a message, any other kind renders a screen state. */
public final class HomeAccountsObserver extends A5.k_2 implements functions.l_2 {
  /**
   * Picks the branch in n: 0 expects a Number, every other value expects a ScreenState; a
   * mismatched argument fails with ClassCastException at the cast.
   */
  public final int kind;
  /**
   * The fragment whose binding, adapter, flags and string lookups both branches use; it is fixed
   * at construction.
   */
  public final HomeAccountsFragment fragment;

  public HomeAccountsObserver(HomeAccountsFragment homeAccountsFragment, int kind) {
    super(1);
    this.kind = kind;
    this.fragment = homeAccountsFragment;
  }

  @Override
  public final Object n(Object obj) {
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    HomeAccountsFragment homeAccountsFragment = this.fragment;
    switch (this.kind) {
      case 0:
        // intValue narrows any Number, so a Long or Double argument is truncated to an int before
        // it is passed on.
        int messageValue = ((Number) obj).intValue();
        kotlin.reflect.KProperty[] delegates = HomeAccountsFragment.bindingDelegates;
        Messages.navigate(homeAccountsFragment.getNavController(), 2131362111, new ActionHomeFragmentToUnblockFragment(messageValue));
        return unit;
      default:
        ScreenState state = (ScreenState) obj;
        Logger2.info(LogFormatter.format(homeAccountsFragment, "StateLiveData", state.toString()));
        kotlin.reflect.KProperty[] delegates2 = HomeAccountsFragment.bindingDelegates;
        // The bar shows only while work is counted and the fragment has not suppressed it: counter
        // 2 with progressSuppressed false gives true, counter 0 gives false whatever the flag.
        homeAccountsFragment.showProgressBar(state.workInProgressCounter > 0 && !homeAccountsFragment.progressSuppressed);
        RecyclerView recyclerView = homeAccountsFragment.getBinding6().rvFragmentHomeAccounts;
        G_2.n("rvFragmentHomeAccounts", recyclerView);
        List<Merchant> list = state.merchants;
        // With 0 as View.VISIBLE and 8 as View.GONE, the list and the two no-accounts texts are
        // always in opposite states: an empty merchant list hides the list and shows both texts,
        // otherwise the reverse.
        recyclerView.setVisibility(list.isEmpty() ^ true ? 0 : 8);
        AppCompatTextView appCompatTextView = homeAccountsFragment.getBinding6().tvFragmentHomeAccountsNoAccountsTitle;
        G_2.n("tvFragmentHomeAccountsNoAccountsTitle", appCompatTextView);
        int noAccountsVisibility = list.isEmpty() ? 0 : 8;
        appCompatTextView.setVisibility(noAccountsVisibility);
        AppCompatTextView appCompatTextView2 = homeAccountsFragment.getBinding6().tvFragmentHomeAccountsNoAccountsMessage;
        G_2.n("tvFragmentHomeAccountsNoAccountsMessage", appCompatTextView2);
        appCompatTextView2.setVisibility(noAccountsVisibility);
        HomeAccountsAdapter accountsAdapter = homeAccountsFragment.accountsAdapter;
        AppState appState = state.appState;
        // A null adapter only skips submitting items; the refresh indicator, banner and help panel
        // below are still updated.
        if (accountsAdapter != null) {
          boolean isOffline = appState.isOffline;
          // Starts as the shared empty list; each plus call returns a new list, so the empty list
          // itself is never modified.
          List sortedItems = kotlin.collections.EmptyList.INSTANCE;
          List items;
          // Offline: one item per merchant in incoming order, mapped with isOffline true, and no
          // header rows.
          if (isOffline) {
            ArrayList arrayList = new ArrayList(list.size());
            for (Merchant merchant : list) {
              arrayList.add(AccountItemMapper.map(merchant, isOffline));
            }
            items = arrayList;
          } else {
            // Online: active and inactive merchants are mapped and merged separately
            ArrayList arrayList2 = new ArrayList();
            for (Merchant merchant : list) {
              if (merchant.isActive()) {
                arrayList2.add(merchant);
              }
            }
            ArrayList arrayList3 = new ArrayList(arrayList2.size());
            for (Object activeMerchant : arrayList2) {
              arrayList3.add(AccountItemMapper.map((Merchant) activeMerchant, isOffline));
            }
            // A header is added only for a nonempty group. For merchants A active, B inactive, C
            // active the result is header(true), A, C, header(false), B; with no active merchants
            // it starts at header(false); with no merchants it stays empty.
            if (!arrayList3.isEmpty()) {
              sortedItems = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus((Collection) sortedItems, new HeaderItem(true, isOffline)), arrayList3);
            }
            ArrayList arrayList4 = new ArrayList();
            for (Merchant merchant : list) {
              if (!merchant.isActive()) {
                arrayList4.add(merchant);
              }
            }
            ArrayList arrayList5 = new ArrayList(arrayList4.size());
            for (Object inactiveMerchant : arrayList4) {
              arrayList5.add(AccountItemMapper.map((Merchant) inactiveMerchant, isOffline));
            }
            items = !arrayList5.isEmpty() ? kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus((Collection) sortedItems, new HeaderItem(false, isOffline)), arrayList5) : sortedItems;
          }
          accountsAdapter.submitList(items);
        }
        // The pull-to-refresh spinner follows the state flag on every call, so it stops as soon as
        // a state arrives with the flag false.
        homeAccountsFragment.getBinding6().swipeRefreshLayout.setRefreshing(state.isRefreshingPinStatusAndMerchants);
        // lastOfflineState is updated inside this block, and the banner's visibility, text and
        // description are written only here; while the flag stays the same, a new lastOnline value
        // does not change the shown text.
        if (!G_2.b(homeAccountsFragment.lastOfflineState, Boolean.valueOf(appState.isOffline))) {
          homeAccountsFragment.lastOfflineState = Boolean.valueOf(appState.isOffline);
          IncludedLayoutBinding included = homeAccountsFragment.getBinding6().offlineDialog;
          ConstraintLayout root = (ConstraintLayout) included.rootView;
          G_2.n("getRoot(...)", root);
          root.setVisibility(appState.isOffline ? 0 : 8);
          if (appState.isOffline) {
            // lastOnline must be non-null whenever isOffline is true, since format is called on it
            // directly.
            ZonedDateTime lastOnline = appState.lastOnline;
            // The same message key is filled with the short date for the visible text and with the
            // long date for the content description that accessibility services read.
            String formattedDate = lastOnline.format(DateFormats.shortDateTimeFormat);
            G_2.n("format(...)", formattedDate);
            String offlineMessage = homeAccountsFragment.formatFirebaseString("home_code_offline_message", " ", formattedDate);
            AppCompatTextView messageView = included.messageText;
            messageView.setText(offlineMessage);
            String spokenDate = lastOnline.format(DateFormats.longDateTimeFormat);
            G_2.n("format(...)", spokenDate);
            messageView.setContentDescription(homeAccountsFragment.formatFirebaseString("home_code_offline_message", " ", spokenDate));
          }
        }
        List helpTexts;
        // Help rows are shown as follows: for an empty list, only when the PIN is BLOCKED; offline,
        // always; online, only with at least one active merchant. The hidden cases return before
        // the rows are rebuilt, so old rows remain in the hidden dialog.
        if (list.isEmpty()) {
          PinStatus pinStatus = appState.pinStatus;
          // getClass throws NullPointerException for a null pinStatus, so an empty merchant list
          // with no PIN status fails here.
          pinStatus.getClass();
          if (!G_2.b(pinStatus, PinStatus.BLOCKED)) {
            homeAccountsFragment.getBinding6().helpDialog.setVisibility(8);
            return unit;
          }
          homeAccountsFragment.getBinding6().helpDialog.setVisibility(0);
          homeAccountsFragment.getBinding6().helpTitle.setText(homeAccountsFragment.getFirebaseString("home_account_unblock_pin"));
          helpTexts = homeAccountsFragment.findFirebaseKeys("accounts_unblock_pin_help_row_");
        } else if (appState.isOffline) {
          homeAccountsFragment.getBinding6().helpDialog.setVisibility(0);
          homeAccountsFragment.getBinding6().helpTitle.setText(homeAccountsFragment.getFirebaseString("home_account_unblock_offline"));
          helpTexts = homeAccountsFragment.findFirebaseKeys("accounts_unblock_offline_help_row_");
        } else {
          ArrayList activeMerchants = new ArrayList();
          for (Merchant merchant : list) {
            if (merchant.isActive()) {
              activeMerchants.add(merchant);
            }
          }
          if (activeMerchants.size() <= 0) {
            homeAccountsFragment.getBinding6().helpDialog.setVisibility(8);
            return unit;
          }
          homeAccountsFragment.getBinding6().helpDialog.setVisibility(0);
          homeAccountsFragment.getBinding6().helpTitle.setText(homeAccountsFragment.getFirebaseString("home_account_unblock_online"));
          helpTexts = homeAccountsFragment.findFirebaseKeys("accounts_unblock_online_help_row_");
        }
        LinearLayoutCompat linearLayoutCompat2 = homeAccountsFragment.getBinding6().helpRows;
        // Old rows are removed first; without this each shown state would append another full set
        // of rows.
        linearLayoutCompat2.removeAllViews();
        int index = 0;
        for (Object row : helpTexts) {
          // Rows are numbered from 1: three texts give labels 1, 2 and 3, and only the third
          // counts as the last row.
          int number = index + 1;
          if (index < 0) {
            w3.b_2.q();
            throw null;
          }
          String str = (String) row;
          LayoutInflater layoutInflater = homeAccountsFragment.getLayoutInflater();
          // Inflated without attaching, so the row joins helpRows only after all three of its
          // views have been found and filled.
          View viewInflate = layoutInflater.inflate(2131558428, linearLayoutCompat2, false);
          int missingId;
          // Each row needs its number view, text view and divider; the first of the three found
          // missing is named by resource name in the NullPointerException, and rows already added
          // stay in helpRows.
          TextView textView = (AppCompatTextView) T_2.e(viewInflate, 2131362627);
          if (textView != null) {
            TextView textView2 = (AppCompatTextView) T_2.e(viewInflate, 2131362628);
            if (textView2 != null) {
              View dividerView = T_2.e(viewInflate, 2131362643);
              if (dividerView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                textView.setText(String.valueOf(number));
                // The last row has no divider and no trailing line break
                if (index == helpTexts.size() - 1) {
                  dividerView.setVisibility(8);
                  textView2.setText(str);
                } else {
                  textView2.setText(str + "\n");
                }
                linearLayoutCompat2.addView(constraintLayout);
                index = number;
                continue;
              }
              missingId = 2131362643;
            } else {
              missingId = 2131362628;
            }
          } else {
            missingId = 2131362627;
          }
          String resourceName = viewInflate.getResources().getResourceName(missingId);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        linearLayoutCompat2.setVisibility(0);
        return unit;
    }
  }
}
