package unnamed;

import android.util.Log;

/**
 * An interpolator whose curve follows a {@link DampedSpring}.
 *
 */
public class SpringInterpolator extends PhysicsInterpolatorBase {

    /**
     * This constructor is to construct a SpringInterpolator from an AnimatableProperty object. The
     * resultant interpolation curve will go from 0 to 1, with an initial velocity of 0. The
     * stiffness and damping ratio will be set to 800 and 15 respectively.
     *
     * @param target the target {@link AnimatableProperty} object.
     * @param <K> K is the data type of the object whose property is being animated.
     */
    public <K> SpringInterpolator(AnimatableProperty target) {
        // Defaults to stiffness 800, damping ratio 15, end position 1 and initial velocity 0.
        this(target, 800f, 15f);
    }

    /**
     * This constructor is to construct a SpringInterpolator from an AnimatableProperty object. The
     * resultant interpolation curve will go from 0 to 1, with an initial velocity of 0.
     *
     * @param target the target {@link AnimatableProperty} object.
     * @param stiffness stiffness of the to-be-constructed {@code DampedSpring}
     * @param dampingRatio damping ratio of the to-be-constructed {@code DampedSpring}
     * @param <K> K is the data type of the object whose property is being animated.
     */
    public <K> SpringInterpolator(AnimatableProperty target, float stiffness, float dampingRatio) {
        this(target, stiffness, dampingRatio, 1f, 0f);
    }

    /**
     * This constructor is to construct a SpringInterpolator from an AnimatableProperty object. The
     * resultant interpolation curve will go from 0 to the given endPosition, with an initial
     * velocity of 0.
     *
     * @param target the target {@link AnimatableProperty} object.
     * @param stiffness stiffness of the to-be-constructed {@code DampedSpring}
     * @param dampingRatio damping ratio of the to-be-constructed {@code DampedSpring}
     * @param endPosition expected end position of the interpolation process
     * @param <K> K is the data type of the object whose property is being animated.
     */
    public <K> SpringInterpolator(AnimatableProperty target, float stiffness,
        float dampingRatio, float endPosition) {
        this(target, stiffness, dampingRatio, endPosition, 0f);
    }

    /**
     * This constructor is to construct a SpringInterpolator from an AnimatableProperty object. The
     * resultant interpolation curve will go from 0 to the given endPosition, with the specified
     * initial velocity.
     *
     * @param target the target {@link AnimatableProperty} object.
     * @param stiffness stiffness of the to-be-constructed {@code DampedSpring}
     * @param dampingRatio damping ratio of the to-be-constructed {@code DampedSpring}
     * @param endPosition expected end position of the interpolation process
     * @param initialVelocity the velocity to, initially, start moving your spring. A negative
     * number will compress it, a positive number will expand it
     * @param <K> K is the data type of the object whose property is being animated.
     */
    public <K> SpringInterpolator(AnimatableProperty target, float stiffness,
        float dampingRatio, float endPosition, float initialVelocity) {
        super(target, null);
        // The mass comes from the base class. Use the FloatValue mass overload to pass an explicit
        // mass.
        DampedSpring springForce = new DampedSpring(stiffness,dampingRatio, getMass());
        // The current velocity is reset to 0; the requested initialVelocity is passed only through
        // the start state.
        springForce.setVelocity(0);
        springForce.setStartState(endPosition,initialVelocity,-1);
        setSpring(springForce);
    }

    /**
     * This constructor is to construct a SpringInterpolator from a FloatValue object. The resultant
     * interpolation curve will go from 0 to 1, with an initial velocity of 0. The stiffness and
     * damping ratio will be set to 800 and 15 respectively.
     *
     * @param target the target {@link FloatValue} object.
     */
    public SpringInterpolator(FloatValue target) {
        this(target, 800f, 15f);
    }

    /**
     * This constructor is to construct a SpringInterpolator from a FloatValue object. The resultant
     * interpolation curve will go from 0 to 1, with an initial velocity of 0.
     *
     * @param target the target {@link FloatValue} object.
     * @param stiffness stiffness of the to-be-constructed {@code DampedSpring}
     * @param dampingRatio damping ratio of the to-be-constructed {@code DampedSpring}
     */
    public SpringInterpolator(FloatValue target, float stiffness, float dampingRatio) {
        this(target, stiffness, dampingRatio, 1f, 0f);
    }

    /**
     * This constructor is to construct a SpringInterpolator from a FloatValue object. The resultant
     * interpolation curve will go from 0 to the given endPosition, with an initial velocity of 0.
     *
     * @param target the target {@link FloatValue} object.
     * @param stiffness stiffness of the to-be-constructed {@code DampedSpring}
     * @param dampingRatio damping ratio of the to-be-constructed {@code DampedSpring}
     * @param endPosition expected end position of the interpolation process
     */
    public SpringInterpolator(FloatValue target, float stiffness, float dampingRatio,
        float endPosition) {
        this(target, stiffness, dampingRatio, endPosition, 0f);
    }

    /**
     * This constructor is to construct a SpringInterpolator from a FloatValue object. The resultant
     * interpolation curve will go from 0 to the given endPosition, with the specified initial
     * velocity.
     *
     * @param target the target {@link FloatValue} object.
     * @param stiffness stiffness of the to-be-constructed {@code DampedSpring}
     * @param dampingRatio damping ratio of the to-be-constructed {@code DampedSpring}
     * @param endPosition expected end position of the interpolation process
     * @param initialVelocity the velocity to, initially, start moving your spring. A negative
     * number will compress it, a positive number will expand it
     */
    public SpringInterpolator(FloatValue target, float stiffness, float dampingRatio,
        float endPosition, float initialVelocity) {
        super(target, null);
        DampedSpring springForce = new DampedSpring(stiffness,dampingRatio, getMass());
        // The velocity threshold scales with the travel distance, e.g. endPosition 2 gives 2 ×
        // DEFAULT_VELOCITY_THRESHOLD, and endPosition 0 gives 0. Only this overload does this; the
        // others keep the spring's own threshold.
        springForce.setVelocityThreshold(Math.abs(endPosition - 0f) * DampedSpring.DEFAULT_VELOCITY_THRESHOLD);
        springForce.setVelocity(0);
        springForce.setStartState(endPosition,initialVelocity,-1);
        setSpring(springForce);
    }

    /**
     * This constructor is to construct a SpringInterpolator from a FloatValue object. The resultant
     * interpolation curve will go from 0 to the given endPosition, with the specified initial
     * velocity. Mass can be set as well.
     *
     * @param target the target {@link FloatValue} object.
     * @param stiffness stiffness of the to-be-constructed {@code DampedSpring}
     * @param dampingRatio damping ratio of the to-be-constructed {@code DampedSpring}
     * @param endPosition expected end position of the interpolation process
     * @param initialVelocity the velocity to, initially, start moving your spring. A negative
     * number will compress it, a positive number will expand it
     * @param mass mass of the to-be-constructed {@code DampedSpring}, scaled by 0.75
     */
    public SpringInterpolator(FloatValue target, float stiffness, float dampingRatio,
        float endPosition, float initialVelocity, float mass) {
        super(target, null);
        // The given mass is scaled before use, e.g. mass 4 becomes 3.
        DampedSpring springForce = new DampedSpring(stiffness,dampingRatio, mass*.75f);
        springForce.setVelocity(0);
        springForce.setStartState(endPosition,initialVelocity,-1);
        setSpring(springForce);
    }

    /**
     * Constructs a SpringInterpolator with stiffness 800 and damping ratio 15. The {@code
     * FloatValue} object is a default one that starts at 0, and will move to 1.
     */
    public SpringInterpolator() {
        // The default target starts at 0, and the spring settles at 1.
        this(new FloatValue(0));
    }

    /**
     * Constructs a SpringInterpolator with the given stiffness and damping ratio. The {@code
     * FloatValue} object is a default one that starts at 0, and will move to 1. The initial
     * velocity is also 0.
     *
     * @param stiffness stiffness of the to-be-constructed {@code DampedSpring}
     * @param dampingRatio damping ratio of the to-be-constructed {@code DampedSpring}
     */
    public SpringInterpolator(float stiffness, float dampingRatio) {
        this(stiffness, dampingRatio, 1f, 0f);
    }

    /**
     * Constructs a SpringInterpolator with the given stiffness, damping ratio and endPosition. The
     * {@code FloatValue} object is a default one that starts at 0. The initial
     * velocity is 0.
     *
     * @param stiffness stiffness of the to-be-constructed {@code DampedSpring}
     * @param dampingRatio damping ratio of the to-be-constructed {@code DampedSpring}
     * @param endPosition the expected end position at which the interpolation will finish
     */
    public SpringInterpolator(float stiffness, float dampingRatio, float endPosition) {
        this(stiffness, dampingRatio, endPosition, 0f);
    }

    /**
     * Constructs a SpringInterpolator with the given stiffness, damping ratio, endPosition and
     * initialVelocity. The {@code FloatValue} object is a default one that starts at 0.
     *
     * @param stiffness stiffness of the to-be-constructed {@code DampedSpring}
     * @param dampingRatio damping ratio of the to-be-constructed {@code DampedSpring}
     * @param endPosition the expected end position at which the interpolation will finish
     * @param initialVelocity the velocity to, initially, start moving your spring. A negative
     * number will compress it, a positive number will expand it
     */
    public SpringInterpolator(float stiffness, float dampingRatio, float endPosition,
        float initialVelocity) {
        // Each call gets its own FloatValue starting at 0, so instances never share a target.
        this(new FloatValue(0), stiffness, dampingRatio, endPosition, initialVelocity);
    }

    /**
     * Constructs a SpringInterpolator with the given stiffness, damping ratio, endPosition,
     * initialVelocity and mass. The {@code FloatValue} object is a default one that starts at 0.
     *
     * @param stiffness stiffness of the to-be-constructed {@code DampedSpring}
     * @param dampingRatio damping ratio of the to-be-constructed {@code DampedSpring}
     * @param endPosition the expected end position at which the interpolation will finish
     * @param initialVelocity the velocity to, initially, start moving your spring. A negative
     * number will compress it, a positive number will expand it
     * @param mass the spring mass of the {@code DampedSpring}
     */
    public SpringInterpolator(float stiffness, float dampingRatio, float endPosition,
        float initialVelocity, float mass) {
        // Unlike the four-argument form, this goes through the mass overload, so the mass is
        // scaled by 0.75.
        this(new FloatValue(0), stiffness, dampingRatio, endPosition, initialVelocity, mass);
    }


    /**
     * Constructs a SpringInterpolator for the given target that uses {@code spring}.
     *
     * @param target the target {@link FloatValue} object.
     * @param spring {@code DampedSpring} to use to initialize this {@code SpringInterpolator}
     */
    public <K> SpringInterpolator(FloatValue target, DampedSpring spring) {
        // The spring is given to the base class and also set here, so getSpring() returns this
        // same instance.
        super(target, spring);
        setSpring(spring);
    }

    /**
     * Constructs a SpringInterpolator for the given target that uses {@code spring}.
     *
     * @param target the target {@link AnimatableProperty} object.
     * @param spring {@code DampedSpring} to use to initialize this {@code SpringInterpolator}
     * @param <K> K is the data type of the object whose property is being animated.
     */
    public <K> SpringInterpolator(AnimatableProperty target, DampedSpring spring) {
        super(target, spring);
        setSpring(spring);
    }


    /**
     * Maps the input fraction to the spring's position at the corresponding time, normalized by
     * the distance between the start and end positions.
     *
     * @param input a float value representing elapsed time
     * @return the normalized spring position
     */
    @Override
    public float getInterpolation(float input) {
        // The base class is still called for every input, including the final 1 that returns early
        // below.
        super.getInterpolation(input);
        // An input of exactly 1 always returns 1, so the curve ends on the target whatever state
        // the spring is in.
        if(Float.compare(input,1f) == 0){
            return 1f;
        }
        float springInterpolation;
        float finalInterpolation;

        // elapsed time in seconds
        float effectiveTime = input * getDuration() / 1000f;
        springInterpolation = getSpring().getPosition(effectiveTime);
        // This only logs; reaching equilibrium does not change the returned value.
        if(getSpring().isAtEquilibrium(effectiveTime)){
            Log.i("SpringInterpolator","done at"+effectiveTime);
        }
        float positionInterpolation = getSpring().getEndPosition() - getSpring().getStartPosition();
        // Only a DampedSpring contributes velocity, and its sign is dropped.
        float velocityInterpolation = (getSpring() instanceof DampedSpring) ? Math.abs(((DampedSpring)getSpring()).getVelocity()) : 0f;
        float factor = positionInterpolation+ velocityInterpolation;
        // Normally this is position over distance, e.g. start 0, end 2, position 1 gives 0.5. When
        // the distance is near zero, it divides by distance plus speed instead, offset by one:
        // position 2, speed 4 gives (2 + 4) / 4 = 1.5.
        finalInterpolation = FloatUtils.isNearZero(positionInterpolation) ? (springInterpolation+factor)/factor : springInterpolation / positionInterpolation;

        return finalInterpolation;
    }

}
