// Stand-in for the old support library's AppCompatActivity (not served): uCrop's UCropActivity extends it, so this
// lets that class load and the crop screen be started; uCrop's own screen does not run here.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
