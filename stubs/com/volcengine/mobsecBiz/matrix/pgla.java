// Stand-in for the Volcengine mobile-security SDK's component base class (com.volcengine.mobsecBiz,
// not served by Maven Central), which app.base.NoOpBase extends. NoOpBase uses nothing of it.
package com.volcengine.mobsecBiz.matrix;

public abstract class pgla {
}
