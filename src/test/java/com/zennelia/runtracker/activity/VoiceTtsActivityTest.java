/*
 * Checks VoiceTtsActivity's voice rows. The device-TTS row starts the TTS settings screen, the
 * download row starts a store search, and the test row speaks through the app-wide TextToSpeech
 * and asks whether the voice was heard. Answering no opens a failure dialog, and both of its
 * choices are checked. Downloading an engine falls back to a web address when nothing handles the
 * store URI. Selecting another engine opens a chooser dialog. Each choice closes the failure
 * dialog, so notHeard runs the question again before the second choice.
 */
package com.zennelia.runtracker.activity;

import static com.zennelia.runtracker.fragment.MeFragmentTest.openMeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AlertDialog;

import com.zennelia.runtracker.R;
import com.zennelia.runtracker.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** VoiceTtsActivity as the Me tab's voice row opens it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTtsActivityTest {

    /**
     * Clicks the test-voice row, answers the question with its negative button and returns the
     * failure dialog that follows, asserting that both dialogs were showing.
     */
    private static Dialog notHeard(VoiceTtsActivity voice) {
        voice.findViewById(R.id.llTestVoice).performClick();
        AlertDialog heard = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(heard.isShowing());
        heard.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the dialog opened by the negative answer appear before getLatestDialog reads
        // it.
        ShadowLooper.idleMainLooper();
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        return fail;
    }

    @Test
    public void testVoiceIsSpokenAndNotHearingItOffersDownloadOrAnotherEngine() {
        MainActivity[] main = new MainActivity[1];
        openMeTab(main).findViewById(R.id.llVoiceOption).performClick();
        VoiceTtsActivity voice = Robolectric.buildActivity(VoiceTtsActivity.class,
                shadowOf(main[0]).getNextStartedActivity()).setup().get();

        voice.findViewById(R.id.llDeviceTTS).performClick();
        Intent settings = shadowOf(voice).getNextStartedActivity();
        assertEquals("com.android.settings.TTS_SETTINGS", settings.getAction());
        voice.findViewById(R.id.llDownloadTTS).performClick();
        assertEquals("market://search?q=text to speech&c=apps",
                shadowOf(voice).getNextStartedActivity().getDataString());

        Dialog fail = notHeard(voice);
        // The shadow of MyApplication's shared TextToSpeech records what was last spoken, so the
        // question's own text is what the test voice says.
        assertEquals(voice.getString(R.string.did_you_hear_test_voice),
                shadowOf(MyApplication.Companion.getTextToSpeech()).getLastSpokenText());
        // No store app: the download falls back to the store's web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A browser activity registered for http VIEW intents gives the fallback address something
        // to resolve to under checkActivities.
        ComponentName browser = new ComponentName("test.browser", "test.browser.Main");
        ShadowPackageManager pm = shadowOf(voice.getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        pm.addIntentFilterForActivity(browser, web);
        fail.findViewById(R.id.tvDownloadTTSEngine).performClick();
        assertEquals("http://play.google.com/store/search?q=text to speech&c=apps",
                shadowOf(voice).getNextStartedActivity().getDataString());
        // The failure dialog is dismissed once the download choice has started its intent.
        assertFalse(fail.isShowing());

        // A fresh failure dialog is needed because the previous one was dismissed by the download
        // choice.
        fail = notHeard(voice);
        fail.findViewById(R.id.tvSelectTTSEngine).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(fail.isShowing());
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        // The chooser's llContainer shows that its content layout was inflated.
        assertNotNull(chooser.findViewById(R.id.llContainer));
    }
}
