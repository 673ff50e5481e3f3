/*
 * Shows a crash stack trace received in the launching intent and lets the user share it, email it
 * as an attachment, or relaunch the app. The Throwable is rendered to text for the on-screen label
 * and again each time a report is built, with user, app, device and OS details placed before it.
 * Emailing first writes the report to a temporary file on external storage, and that file is
 * deleted when the activity is destroyed.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import rx.Observable;

public final class BugReportActivity extends AppCompatActivity implements View.OnClickListener {

    //constants
    public static final String ACTION_BUG_REPORT = "com.teldania.nekso.driver.intent.action.BUG_REPORT";
    /**
     * The Throwable must be sent under this key as a Serializable extra; parseStackTrace
     * dereferences it without a null check.
     */
    public static final String DATA_INTENT_CRASH_STACKTRACE = "com.teldania.nekso.driver.intent.data.CRASH_STACKTRACE";
    /**
     * Fixed path at the external storage root, shared by the email path and onDestroy.
     */
    private static final String TEMP_LOG_FILE = Environment.getExternalStorageDirectory() + "/log.txt";

    //fields
    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.lblReport)
    protected TextView lblReport;

    /**
     * Set once in onCreate and read by both parseStackTrace calls.
     */
    private Throwable mStackTraceError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bug_report);
        ButterKnife.bind(this); //views
        // The toolbar is nullable, so a layout without one still works and gets no action bar
        // setup.
        if (toolbar != null) {
            setSupportActionBar(this.toolbar);
        }
        this.mStackTraceError = (Throwable) this.getIntent().getSerializableExtra(DATA_INTENT_CRASH_STACKTRACE);
        this.lblReport.setText(this.parseStackTrace());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deleting on destroy keeps the report from staying on shared storage after the screen
        // closes.
        File file = new File(TEMP_LOG_FILE);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bug_report, menu);
        // Returning true makes the inflated share menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_share:
                // Sharing sends the report as text, with no temporary file.
                Functions.launch.share(this, getString(R.string.lbl_bug_report_subject), this.buildReport(), getString(R.string.dlg_bug_report_title));
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @OnClick({R.id.btnSendError, R.id.btnLaunchApp})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSendError:
                // Any exception while preparing the intent or writing the file falls back to
                // relaunching the app.
                try {
                    Intent intentMail = new Intent(Intent.ACTION_SEND);
                    intentMail.setType("text/html");
                    intentMail.putExtra(Intent.EXTRA_EMAIL, new String[]{"bugreport@mail.example"});
                    intentMail.putExtra(Intent.EXTRA_SUBJECT, "Bug report");
                    File file = new File(TEMP_LOG_FILE);
                    // The observable has no scheduler, so the file is written during subscribe on
                    // the main thread; a failed write emits nothing and no chooser opens.
                    this.writeToFile(file, this.buildReport())
                            .filter(output -> output)
                            .subscribe(
                                    output -> {
                                        Uri uri = Uri.fromFile(file);
                                        intentMail.putExtra(Intent.EXTRA_STREAM, uri);
                                        startActivity(Intent.createChooser(intentMail, "Send Email"));
                                    }, RxHelper.emptyError()
                            );
                } catch (Exception e) {
                    LauncherActivity.showAndFinish(this);
                }
                break;
            case R.id.btnLaunchApp:
                LauncherActivity.showAndFinish(this);
                break;
        }
    }

    /**
     * On success it emits true and completes after writing the whole string in the platform
     * default charset; on failure it logs and unsubscribes without calling onError, so the
     * subscriber gets neither an item nor an error. The stream is closed by try-with-resources in
     * both cases.
     */
    private Observable<Boolean> writeToFile(final File file, final String data) {
        return Observable.create(subscriber -> {
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(data.getBytes());
                subscriber.onNext(true);
                subscriber.onCompleted();
            } catch (Exception ex) {
                Trace.trace(this, "writeToFile()...", ex);
                subscriber.unsubscribe();
            }
        });
    }

    private String buildReport() {
        StringBuilder errorLog = new StringBuilder();
        errorLog.append("\nUser: ");
        // An empty user id is reported as having no session.
        errorLog.append(SessionManager.getUserId(this).isEmpty() ? "didn't have session" : SessionManager.getUserId(this));
        errorLog.append("\nApp version: ");
        errorLog.append("1.21.5");
        errorLog.append(" ");
        errorLog.append("driver");
        errorLog.append("\nManufacturer: ");
        errorLog.append(Build.MANUFACTURER);
        errorLog.append("\nDevice model: ");
        errorLog.append(Build.MODEL);
        errorLog.append("\nApi version ");
        errorLog.append(Build.VERSION.SDK_INT);
        errorLog.append(" Android ");
        errorLog.append(Build.VERSION.RELEASE);
        errorLog.append("\n\nStackTrace: \n");
        errorLog.append(this.parseStackTrace());
        return errorLog.toString();
    }

    /**
     * printStackTrace writes the full trace into the string, including any cause chain.
     */
    private String parseStackTrace() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        this.mStackTraceError.printStackTrace(pw);
        return sw.toString();
    }
}
