package com.torvirel.dhansamvaad.activity.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import base.BaseActivity
import base.DelayedProfileOpen
import app.binding.DrawerToolbarBinding
import com.google.android.material.navigation.NavigationView
import com.torvirel.dhansamvaad.R
import app.frame.DestinationAppBarListener
import app.frame.DrawerToolbarViewModel
import frame.FallbackNavigateUp
import app.ui.AppState
import app.ui.FragmentId
import app.ui.Prefs
import app.ui.TextFormatter
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

class MainActivity : BaseActivity(R.layout.activity_main, false) , NavigationView.OnNavigationItemSelectedListener {

	lateinit var appBarConfiguration: AppBarConfiguration
	lateinit var navController: NavController


	val destinationListener = DestinationAppBarListener(this)

	//------------------------------------------------------------------------
	//
	//  This starts the activity, installs the tool bar, and adds
	//  the listener that handles opening/closing the drawer.
	//
	//------------------------------------------------------------------------
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Navigator reaches the nav controller through this reference; its calls do nothing while
		// it is still null.
		instance = this;
		AppState.introSeen = Prefs.getBoolean("introSeen")
		// Resets the stored screen number to 4 (home) so the title built by updateMenuTitles below
		// does not start from a value left by an earlier run.
		Prefs.setLastFragment(FragmentId.Home)
		setSupportActionBar((binding as DrawerToolbarBinding).toolbar)
		(binding as DrawerToolbarBinding).toolbar.post(ToolbarAction(this))

		navController = requireNavHostFragment().navController


		//
		//  Here's the magic that installs the menu button listener.  By supplying a set
		//  of top level destinations, the hamburger icon will automatically get added
		//  on these destinations, and the drawer will "do the right thing".  Because we
		//  also specify the drawer layout (which automatically then creates the drawer toggle)
		//  the drawer sliding, scrim, and actual icon are all handled automatically.
		//
		//  When topLevel destinations are popped off the stack, the hamburger is replaced with
		//  an appropriate "back" arrow.  Finally, if the current destination is not in the top
		//  level set, the FallbackOnNavigateUpListener is called.
		//
		//  This configuration object is used elsewhere in this file as well so it needs
		//  to be a class parameter
		//

		val topLevelDestinations = setOf(
				R.id.FHome,
				R.id.FLevel,
				R.id.FContent,
				R.id.FScoreboardLevel,
				R.id.FScoreboardTopic)


		val drawerLayout = (binding as DrawerToolbarBinding).drawerLayout
		// FallbackNavigateUp is passed as the handler used when the controller itself cannot
		// navigate up.
		appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(drawerLayout)
			.setFallbackOnNavigateUpListener(FallbackNavigateUp()).build()
		NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

		//
		//  Hook up the navigation view to the navigation controller
		//
		NavigationUI.setupWithNavController((binding as DrawerToolbarBinding).navView, navController)
		(binding as DrawerToolbarBinding).navView.setNavigationItemSelectedListener(this)

		val headerView = (binding as DrawerToolbarBinding).navView.getHeaderView(0)
		headerView.findViewById<TextView>(R.id.tvTitle).setText(Prefs.email)
		headerView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
			(binding as DrawerToolbarBinding).drawerLayout.close()
		}
		updateMenuTitles()
	}

	override fun onSupportNavigateUp(): Boolean {
		// Falls back to the default up handling only when the nav controller could not go up.
		return NavigationUI.navigateUp(requireNavHostFragment().navController, appBarConfiguration) || super.onSupportNavigateUp()
	}

	fun updateMenuTitles() {

		(viewModel as DrawerToolbarViewModel).menuTitles = arrayOf<String>(
			getString(R.string.menu_01),
			getString(R.string.menu_03),
			getString(R.string.menu_04),
			getString(R.string.menu_05),
			getString(R.string.menu_settings_01),
			getString(R.string.menu_settings_02),
			getString(R.string.menu_settings_03),
			getString(R.string.menu_icon_share)
			)

		val navigationView: NavigationView = (binding as DrawerToolbarBinding).navView

		val menu: Menu = navigationView.menu

		val menuSize: Int = menu.size()
		// Titles are matched to menu items by position, so the array order must follow the menu
		// order, and the menu may hold at most eight items or the index overflows.
		for (i in 0 until menuSize) {
			val menuItem: MenuItem = menu.getItem(i)
			menuItem.title = TextFormatter.translate((viewModel as DrawerToolbarViewModel).menuTitles[i])
		}

		//
		//  The title depends on the screen number stored in Prefs
		//
		if (Prefs.lastFragment == FragmentId.Level) {

			(viewModel as DrawerToolbarViewModel).title.set(getString(R.string.level_str))

		} else {
			if (Prefs.lastFragment == FragmentId.Content) {
				val toolbarTitle: ObservableField<String> = (viewModel as DrawerToolbarViewModel).title
				toolbarTitle.set(AppState.currentTopic?.name)

			} else if (Prefs.lastFragment == FragmentId.ScoreboardLevel) {
				val toolbarTitle: ObservableField<String> = (viewModel as DrawerToolbarViewModel).title
				toolbarTitle.set(getString(R.string.scoreboard))

			} else if (Prefs.lastFragment == FragmentId.ScoreboardTopic) {
				val toolbarTitle: ObservableField<String> = (viewModel as DrawerToolbarViewModel).title
				toolbarTitle.set(TextFormatter.translate("Scoreboard") + ": " + AppState.progress?.level?.name?.let {
					TextFormatter.translate(
						it
					)
				})

			} else {
				val toolbarTitle: ObservableField<String> = (viewModel as DrawerToolbarViewModel).title

				// Screen number 1 gets the same title as screen 4.
				val cleanedTitle: String =
					(if (Prefs.lastFragment != FragmentId.Dashboard) Prefs.lastFragment else FragmentId.Home).name

				// Digits are stripped, then a space goes before each capital that follows another
				// character, e.g. "MyScreen2" becomes "MyScreen", then "My Screen".
				val digitTitle = Pattern.compile("\\d+").matcher(cleanedTitle).replaceAll("")

				val cleanTitle = Pattern.compile("(.)([A-Z])").matcher(digitTitle).replaceAll("$1 $2")

				toolbarTitle.set(cleanTitle)
			}
		}
	}




	override fun onNavigationItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {

			R.id.menu_01 -> {

				// Each branch skips navigation when the stored screen number already matches, so
				// picking the current screen does not push it again.
				if (Prefs.lastFragment != FragmentId.Home) {
					Navigator.navigate(R.id.FHome)
				}
			}

			R.id.menu_03 -> {

				if (Prefs.lastFragment != FragmentId.Level) {
					Navigator.navigate(R.id.FLevel)
				}
			}

			R.id.menu_04 -> {

				if (Prefs.lastFragment != FragmentId.ScoreboardLevel) {
					Navigator.navigate(R.id.FScoreboardLevel)
				}
			}

			R.id.menu_05 -> {

				if (Prefs.lastFragment != FragmentId.ContactUs) {
					Navigator.navigate(R.id.FContactUs)
				}
			}

			R.id.menu_icons_share -> {

				val imagePath = File(cacheDir, "dhansamvaad.jpg")
				// The asset is copied into the cache only when absent; later shares reuse the
				// existing file.
				if (!imagePath.exists()) {
					FileOutputStream(imagePath).use { os ->
						assets.open("dhansamvaad.jpg").use { input ->
							val buffer = ByteArray(8192)
							var length: Int
							// read returns -1 at end of stream, which ends the loop.
							while (input.read(buffer).also { length = it } >= 0) {
								os.write(buffer, 0, length)
							}
						}
					}
				}

				// The authority must match a FileProvider declared for this app, and the file must
				// lie in its configured paths, or this call throws IllegalArgumentException.
				val imageUri: Uri? = FileProvider.getUriForFile(
					this,
					"com.torvirel.dhansamvaad.provider",
					imagePath
				)

				val builder = ShareCompat.IntentBuilder(this)

				builder.setType("*/*")
				builder.setChooserTitle(TextFormatter.translate("Share App Link"))
				builder.setText(TextFormatter.translate("Dhansamvaad learning app")+"\n" + "https://play.google.com/store/apps/details?id="+this.packageName.toString())
				builder.setStream(imageUri)

				val shareIntent = builder.intent

				// Without this grant the receiving app cannot open the content URI.
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

				startActivity(Intent.createChooser(shareIntent, "Share Info.."))
			}



			R.id.menu_settings_01 -> {

				if (Prefs.lastFragment != FragmentId.Language) {
					Navigator.navigate(R.id.FLanguage)
				}
			}

			R.id.menu_settings_02 -> {
				// The profile opens 10 ms later on the main thread, after the drawer close below has
				// been issued.
				Handler(Looper.getMainLooper()).also { handler = it }.postDelayed(DelayedProfileOpen(this), 10)
			}

			R.id.menu_settings_03 -> {
				openOnBoardingInNewTask("Logout")
			}
		}
		(binding as DrawerToolbarBinding).drawerLayout.close()
		// Returning true marks the item as handled.
		return true
	}

	//------------------------------------------------------------------------
	//
	//  The destination listener is only attached while the activity is resumed
	//
	//------------------------------------------------------------------------
	override fun onPause() {
		// The check avoids an UninitializedPropertyAccessException if navController was never
		// assigned.
		if(::navController.isInitialized) {
			navController.removeOnDestinationChangedListener(destinationListener)
		}

		super.onPause()
	}

	override fun onPostResume() {
		super.onPostResume()

		//
		//  Show the content screen until the intro has been seen
		//
        if(!AppState.introSeen) {
			// This runs on every resume, so the content screen keeps reappearing until introSeen
			// is true. introSeen is only reloaded from Prefs in onCreate.
			Navigator.navigate(R.id.FContent)
		}
	}

	override fun onResume() {
		super.onResume()

		if(::navController.isInitialized) {
			// Paired with the removal in onPause so the listener is never registered twice.
			navController.addOnDestinationChangedListener(destinationListener)
		}
	}

	override fun createViewModel() = ViewModelProvider(this).get(DrawerToolbarViewModel::class.java)

	/** Sets the toolbar's title for the screen shown, once the toolbar is laid out. */
	class ToolbarAction(private val activity: MainActivity) : Runnable {
		override fun run() = activity.updateMenuTitles()
	}

	companion object Navigator {

		var instance: MainActivity? = null

		fun navigate(id: Int) {
			//
			//  Pop an existing copy of the destination first, except for these screens
			//
			if (id != R.id.FLanguage && id != R.id.FQuiz && id != R.id.FViewAnswers) {
				try {
					val previous = instance?.navController?.getBackStackEntry(id)
					if(previous != null) {
						// Popping is inclusive, so the old copy itself is removed too.
						instance?.navController?.popBackStack(previous.destination.id, true)
					}
				} catch (e: IllegalArgumentException) {
					//
					//  Ignore
					//
				}
			}

			// Every call here is a no-op while instance is null.
			instance?.navController?.navigate(id, null, NavOptions.Builder()
					.setEnterAnim(R.anim.fade_in)
					.build())
		}

		fun navigateUp() {
			instance?.navController?.navigateUp()
		}
	}

}
