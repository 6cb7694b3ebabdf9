/*
 * Makes GL contexts for a GLSurfaceView, with a fallback from version 3 to 2. createContext builds
 * the main context, then a second context that shares objects with it. It also keeps egl and
 * config. destroyContext clears whichever field refers to the context it gets, and destroying the
 * main context also destroys the shared one. The attribute array is kept between calls, so a
 * fallback to version 2 also holds for later createContext calls.
 */
package amt;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import com.evriren.AMTActivity;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglContextFactory implements GLSurfaceView.EGLContextFactory {
   public EGL10 egl;
   public EGLContext sharedContext;
   public EGLContext persistentContext;
   public EGLContext threadContext;
   public EGLConfig config;
   public EGLSurface surface;
   /**
    * EGL attribute list of key and value pairs that ends with EGL_NONE.
    */
   public int[] versionAttribs;

   public EglContextFactory(int version) {
      this.egl = null;
      this.sharedContext = null;
      this.persistentContext = null;
      this.threadContext = null;
      this.config = null;
      this.surface = null;
      // Index 1 holds the version.
      this.versionAttribs = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
      this.versionAttribs[1] = version;
   }

   public final EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
      this.sharedContext = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, this.versionAttribs);
      if (this.sharedContext == EGL10.EGL_NO_CONTEXT) {
         StringBuilder message = new StringBuilder();
         message.append("Can not create GL context for version ");
         message.append(this.versionAttribs[1]);
         AMTActivity.logDebug("ContextFactory", message.toString());
         // Only version 3 retries. The version is rewritten to 2 in place, and the method throws
         // if version 2 also fails.
         if (this.versionAttribs[1] == 3) {
            this.versionAttribs[1] = 2;
            this.sharedContext = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, this.versionAttribs);
            if (this.sharedContext == EGL10.EGL_NO_CONTEXT) {
               AMTActivity.logDebug("ContextFactory", "Can not create GL context for version 2");
               throw new RuntimeException("Fail to recreate EGL context to v2");
            }
         }
      }

      // The main context is passed as share_context, so this context can use the main context's GL
      // objects.
      this.persistentContext = egl.eglCreateContext(display, config, this.sharedContext, this.versionAttribs);
      if (this.persistentContext == EGL10.EGL_NO_CONTEXT) {
         // A failed second context is stored as null rather than EGL_NO_CONTEXT, so the null
         // checks in destroyContext hold.
         this.persistentContext = null;
      }

      this.egl = egl;
      this.config = config;
      return this.sharedContext;
   }

   /**
    * Clears matching references and destroys the context through egl; the main context takes the
    * persistent context made with it along.
    */
   public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
      if (this.sharedContext == context) {
         this.sharedContext = null;
         if (this.persistentContext != null) {
            egl.eglDestroyContext(display, this.persistentContext);
            this.persistentContext = null;
         }
      }

      // After the block above this can match only when the persistent context itself is the one
      // being destroyed.
      if (this.persistentContext == context) {
         this.persistentContext = null;
      }

      if (this.threadContext == context) {
         this.threadContext = null;
      }

      // The given context is destroyed even when it matches none of the fields.
      egl.eglDestroyContext(display, context);
   }
}
