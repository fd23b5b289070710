/*
 * Sends this class's program entry point and its equals, toString, hashCode and clone methods to
 * functions held in vars of the latte-prelude.main namespace. Loading the class first loads the
 * matching Clojure code. Each method looks up its var at call time and falls back to Object's
 * behaviour when the var is unbound or holds nil.
 */
package garsalio;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class main
        {

/**
 * Interning makes each var exist even before the namespace defines it, and isBound then tells
 * whether a definition was made.
 */
static final private Var mainVar = Var.internPrivate("latte-prelude.main", "-main");
static final private Var equalsVar = Var.internPrivate("latte-prelude.main", "-equals");
static final private Var toStringVar = Var.internPrivate("latte-prelude.main", "-toString");
static final private Var hashCodeVar = Var.internPrivate("latte-prelude.main", "-hashCode");
static final private Var cloneVar = Var.internPrivate("latte-prelude.main", "-clone");

static
	{
	try
		{
		Util.loadWithClass("/garsalio/main", main.class);
		}
	catch(Throwable t)
		{
		throw rethrow(t);
		}
	}

public boolean equals(Object obj)
	{
	Object f = equalsVar.isBound() ? equalsVar.get() : null;
	// The function must return a Boolean, since a nil result fails when it is unboxed.
	if(f != null)
		return (Boolean) ((IFn) f).invoke(this, obj);
	return super.equals(obj);
	}

public String toString()
	{
	Object f = toStringVar.isBound() ? toStringVar.get() : null;
	if(f != null)
		return (String) ((IFn) f).invoke(this);
	return super.toString();
	}

public int hashCode()
	{
	Object f = hashCodeVar.isBound() ? hashCodeVar.get() : null;
	// A Number result is narrowed with intValue, so a long hash loses its high bits.
	if(f != null)
		return ((Number) ((IFn) f).invoke(this)).intValue();
	return super.hashCode();
	}

public Object clone()
	{
	try
		{
		Object f = cloneVar.isBound() ? cloneVar.get() : null;
		if(f != null)
			return ((IFn) f).invoke(this);
		return super.clone();
		}
	catch(Throwable t)
		{
		throw rethrow(t);
		}
	}

public static void main(String[] args)
	{
	Object f = mainVar.isBound() ? mainVar.get() : null;
	// Each string becomes a separate argument, and an empty array gives RT.seq nil, so the
	// function is called with no arguments.
	if(f != null)
		((IFn) f).applyTo(RT.seq(args));
	else
		throw new UnsupportedOperationException("latte-prelude.main/-main not defined");
	}

// Rethrows any throwable unchecked, so clone() need not declare CloneNotSupportedException
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
	// The cast to T is erased, so the throwable passes on unchanged.
	throw (T) thrown;
	}
}
