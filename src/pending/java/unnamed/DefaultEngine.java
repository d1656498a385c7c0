/*
 * getInstance is synchronized and lazily creates one shared engine built from default settings and
 * a default pipeline.
 */
package unnamed;

public class DefaultEngine extends BaseEngine {

    public static DefaultEngine _instance;

    public static synchronized DefaultEngine getInstance() {
        if (_instance == null)
            _instance = new DefaultEngine();
        return _instance;
    }

    public DefaultEngine() {
        super(new DefaultSettings(), new DefaultPipeline());
    }
}
