/*
 * Supplies seven fixed workout lessons as JSON text built entirely from string literals, with no
 * input, no parsing and no stored state. getLesson gathers the seven per-lesson getters into an
 * array, and each getter returns one object with lesson fields (lessonId, name, time, day, desc,
 * kcal, actionSort, descImg) and an actionDataList of exercise objects. Within a lesson,
 * actionSort is a comma-separated sequence of action ids that may repeat, and actionDataList gives
 * the details for those ids in its own order, joined only by id. The getters can be called in any
 * order and from any thread because nothing is shared or changed.
 */
package com.lorrano.fit_android.json;

/**
 * A single-constant enum serves as the holder for the lesson text; none of its methods reads or
 * writes a field, so the same method always returns the same text. getLesson names every getter by
 * hand, so a new lesson getter is left out of that array until it is also added there. Every
 * lesson here has day 30 and every action entry has readyTime 10, while time, kcal and each
 * action's totalTime vary by lesson. All ids named in each lesson's actionSort have a matching
 * entry in that lesson's actionDataList.
 */
public enum LessonJson {
    /**
     * The only instance. The JVM creates enum constants once, while the enum class initializes, so
     * every use of INSTANCE reaches the same object and this code needs no locking or lazy setup
     * of its own. The constant holds no fields, so sharing it across threads exposes no mutable
     * data, and nothing needs to be reset between uses. Callers reach the lesson text through this
     * constant, as in LessonJson.INSTANCE.getLesson(), since an enum cannot be constructed with
     * new and exposes no other way to obtain an instance.
     */
    INSTANCE;

    /**
     * Returns the seven lesson JSON strings in a fixed order: index 0 is 7mins Daily Awakening,
     * then Build Your Butt, Chest Booster, Core Workout, Insane Abs, Slimmer Legs, and Weight Loss
     * at index 6. That order follows the getter names alphabetically, not lessonId; by index the
     * ids run 10000003, 20020001, 20040001, 10000005, 20010001, 20030001, 10000001. A caller that
     * picks a lesson by array position depends on this order, so inserting a getter in the middle
     * shifts every later index. The seven lessonId values are all different, so they can tell the
     * lessons apart without relying on position.
     */
    public String[] getLesson() {
        // A new array is allocated on every call, so a caller may sort, reorder or overwrite its
        // slots without affecting what later calls return. The strings placed in it are not new:
        // each getter returns a compile-time constant, which the JVM interns, so the slots refer
        // to the same String objects on every call and comparing two of them with == would
        // succeed. The array elements are evaluated left to right, but the getters have no side
        // effects, so evaluation order decides only which slot each string lands in. No element
        // can be null, since each getter returns a literal expression.
        return new String[]{
                get7MinDailyAwakening(),
                getBuildYourButt(),
                getChestBooster(),
                getCoreWorkout(),
                getInsaneAbs(),
                getSlimmerLegs(),
                getWeightLoss()
        };
    }

    /**
     * Lesson 10000003 has fourteen steps in actionSort: the seven actions 134, 124, 135, 125, 102,
     * 100, 117 run twice in the same order. All seven list entries have totalTime 30 and readyTime
     * 10, so the action time is 14 × 30 = 420 s, which is 7 minutes, the same number as in time;
     * counting readyTime as well would give 420 + 14 × 10 = 560 s. Here actionDataList lists the
     * actions in the same order as the first round of actionSort, and each id appears in the list
     * exactly once. kcal is 68 and is given as a literal, not worked out from the actions.
     */
    public String get7MinDailyAwakening() {
        // The returned expression is one constant: adjacent literals joined with + are folded at
        // compile time, so each call returns the same interned String and does no concatenation at
        // run time. The \n escapes put real line breaks into the text, also inside desc values, so
        // the lesson description arrives as several lines, and each action's desc arrives as a
        // "Tips" heading, numbered lines, then a "Breathing" heading and one line. The indenting
        // spaces at the start of structural lines fall between JSON tokens. Each url is the action
        // name in lower case with underscores and the id appended, as in "squat_124".
        return "{\n" +
                "            \"lessonId\": 10000003,\n" +
                "                \"name\": \"7mins Daily Awakening\",\n" +
                "                \"time\": 7,\n" +
                "                \"day\": 30,\n" +
                "                \"desc\": \"7mins training actives your full body muscules after a long night, stimulates energy for a new day.All moves included in this course based on fundamental body-weight movements,quick,simple and easy to do.\n" +
                "\n" +
                "This Progam is NOT intended for you, if you:\n" +
                "1.Are elderly(over 65 years old), pregnant, or disabled\n" +
                "2.Have acute or chronic pain at thr target site affecting daily life\n" +
                "3.Are not suitable for exercise following your doctor's advice\n" +
                "\",\n" +
                "                \"kcal\": 68,\n" +
                "                \"actionSort\": \"134,124,135,125,102,100,117,134,124,135,125,102,100,117\",\n" +
                "                \"descImg\": \"png_class_cover_02_daily_workout\",\n" +
                "                \"actionDataList\":\n" +
                "[\n" +
                "            {\n" +
                "                \"id\": 134,\n" +
                "                    \"name\": \"Scissor Jump\",\n" +
                "                    \"url\": \"scissor_jump_134\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Standing against a wall, hold to it with your elbows bent\n" +
                "2.Extend leg backward with the heel on the ground\n" +
                "3.Lower your hips\n" +
                "4.Feel a stretch in the calf\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 124,\n" +
                "                    \"name\": \"Squat\",\n" +
                "                    \"url\": \"squat_124\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Stand with feet just wider than hip width\n" +
                "2.Hips stacked over knees, knees over ankles\n" +
                "3.Lower your body when thigh is parelle to the ground\n" +
                "4.Drive your body back with hips and front thigh\n" +
                "Breathing\n" +
                "Breath in when squatting, breathe out when standing up\n" +
                "\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 135,\n" +
                "                    \"name\": \"V Crunch\",\n" +
                "                    \"url\": \"v_crunch_135\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Standing against a wall, hold to it with your elbows bent\n" +
                "2.Extend leg backward with the heel on the ground\n" +
                "3.Lower your hips\n" +
                "4.Feel a stretch in the calf\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 125,\n" +
                "                    \"name\": \"Glute Bridge\",\n" +
                "                    \"url\": \"glute_bridge_125\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Lie flat on the floor with hands by your side\n" +
                "2.Feet should be placed shoudler width\n" +
                "3.Keep your hips and core tight\n" +
                "4.Do it slowly\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 102,\n" +
                "                    \"name\": \"Left Side Leg Lift\",\n" +
                "                    \"url\": \"left_side_leg_lift_102\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Lie on your side with the toes pointing down slightly\n" +
                "2.Engage the outside of your hip\n" +
                "3.Bend your bodyover forward slightly\n" +
                "Breathing\n" +
                "Breathe out when lifting the leg, breathe in when coming back\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 100,\n" +
                "                    \"name\": \"LRight Side Leg Lift\",\n" +
                "                    \"url\": \"lright_side_leg_lift_100\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Lie on your side with the toes pointing down slightly\n" +
                "2.Engage the outside of your hip\n" +
                "3.Bend your bodyover forward slightly\n" +
                "Breathing\n" +
                "Breathe out when lifting the leg, breathe in when coming back\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 117,\n" +
                "                    \"name\": \"Jumping Jack\",\n" +
                "                    \"url\": \"jumping_jack_117\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Keep straight with your core tight\n" +
                "2.Clap your hands overhand\n" +
                "3.Stand with feet hip-width apart\n" +
                "4.Jspeed up\n" +
                "Breathing\n" +
                "Breathe in when raising arms, breathe out when coming down\",\n" +
                "                    \"readyTime\": 10\n" +
                "            }\n" +
                "]\n" +
                "        }";
    }

    /**
     * Lesson 20020001 uses fifteen steps built from thirteen distinct actions; 115 (Lunge) and 116
     * (Glute Bridge Hold) each appear twice in actionSort. Summing totalTime over the sequence,
     * the eight 30 s steps (141, 140, 115, 131, 127, 115, 124, 130) give 240 s and the seven 20 s
     * steps (116, 125, 116, 112, 111, 103, 101) give 140 s, for 380 s, a little over 6 minutes
     * against a time of 6. The same action id can carry a different totalTime in another lesson:
     * 125 is 20 s here but 30 s in 7mins Daily Awakening, so a duration must be read from the
     * lesson's own list.
     */
    public String getBuildYourButt() {
        // The list opens with 130, which is the last step in actionSort, and ends with 111, so the
        // list is not in play order and the id is the only link between a step and its details. In
        // the Stretch Right tips the "3" and ".Tighten" sit in two separate literals, but after
        // folding they join to the same "\n3.Tighten the leg and the hip" text that Stretch Left
        // carries. descImg holds a plain name rather than a path or link. kcal is 34 here, the
        // same value Slimmer Legs uses, although the two lessons have different actions and
        // totals.
        return "{\n" +
                "            \"lessonId\": 20020001,\n" +
                "                \"name\": \"Build Your Butt\",\n" +
                "                \"time\": 6,\n" +
                "                \"day\": 30,\n" +
                "                \"desc\": \"Every girl wants to get a round and firm butt.The ideal butt not only improves your overall posture, but also makes your legs look longer and slimmer. This is an activation for your butt in 6mins. The better control you have on your target muscles, the greater your gains will be.\n" +
                "\n" +
                "This Progam is NOT intended for you, if you:\n" +
                "1.Are elderly(over 65 years old), pregnant, or disabled\n" +
                "2.Have diabetes, cardio diseases, lung diseases or other metabolic diseases\n" +
                "3.Have orthopedic conditions that are notyet healed\n" +
                "4.Are not suitable for exercise following your doctor's advice\",\n" +
                "                \"kcal\": 34,\n" +
                "                \"actionSort\": \"141,140,116,115,131,127,115,125,116,112,111,103,101,124,130\",\n" +
                "                \"descImg\": \"png_class_cover_05_sexy_butt\",\n" +
                "                \"actionDataList\": \n" +
                "[\n" +
                "            {\n" +
                "                \"id\": 130,\n" +
                "                    \"name\": \"Bending Stretch\",\n" +
                "                    \"url\": \"bending_stretch_130\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Put your one leg on the chair or stuff about the same height\n" +
                "2.Bent your knee to make your thigh parellel to the ground\n" +
                "3.Slowly go back\n" +
                "Breathing\n" +
                "Breathe out when squatting, breathe in when going back \",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 124,\n" +
                "                    \"name\": \"Squat\",\n" +
                "                    \"url\": \"squat_124\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Stand with feet just wider than hip width\n" +
                "2.Hips stacked over knees, knees over ankles\n" +
                "3.Lower your body when thigh is parelle to the ground\n" +
                "4.Drive your body back with hips and front thigh\n" +
                "Breathing\n" +
                "Breath in when squatting, breathe out when standing up\n" +
                "\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 101,\n" +
                "                    \"name\": \"Right Side-Lying Leg Back Kick\",\n" +
                "                    \"url\": \"right_side_lying_leg_back_kick_101\",\n" +
                "                    \"totalTime\": 20,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Keep your body still except the swinging leg\n" +
                "2.Try to fully extend your leg back and up\n" +
                "3.Engage the outside of your hip\n" +
                "4.Keep your core tight\n" +
                "Breathing\n" +
                "Breath in when retracting the leg, breathe out when extending\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 103,\n" +
                "                    \"name\": \"Left Side-Lying Leg Back Kick\",\n" +
                "                    \"url\": \"left_side_lying_leg_back_kick_103\",\n" +
                "                    \"totalTime\": 20,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Keep your body still except the swinging leg\n" +
                "2.Try to fully extend your leg back and up\n" +
                "3.Engage the outside of your hip\n" +
                "4.Keep your core tight\n" +
                "Breathing\n" +
                "Breath in when retracting the leg, breathe out when extending\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 140,\n" +
                "                    \"name\": \"Stretch Right\",\n" +
                "                    \"url\": \"stretch_right_140\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Maintain upper body still and face to the front\n" +
                "2.Make sure that two feet step astride as far as possible\n3" +
                ".Tighten the leg and the hip\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 141,\n" +
                "                    \"name\": \"Stretch Left\",\n" +
                "                    \"url\": \"stretch_left_141\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Maintain upper body still and face to the front\n" +
                "2.Make sure that two feet step astride as far as possible\n" +
                "3.Tighten the leg and the hip\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 115,\n" +
                "                    \"name\": \"Lunge\",\n" +
                "                    \"url\": \"lunge_115\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Lower body until thigh is parallel to the floor\n" +
                "2.Dont let knee go past toe\n" +
                "3.Press into heel to drive back up\n" +
                "4.Repeat on the other side, continue to alternate legs\n" +
                "Breathing\n" +
                "Breath in when lunge, breathe our when stand back\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 116,\n" +
                "                    \"name\": \"Glute Bridge Hold\",\n" +
                "                    \"url\": \"glute_bridge_hold_116\",\n" +
                "                    \"totalTime\": 20,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Lie flat on the floor with hands by your side\n" +
                "2.Feet should be placed shoudler width\n" +
                "3.Keep your hips and core tight\n" +
                "4.Hold at the top\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 131,\n" +
                "                    \"name\": \"Left Bulgarian Squat\",\n" +
                "                    \"url\": \"left_bulgarian_squat_131\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Lift up your elbow to shoulder-height\n" +
                "2.Lunge forward \n" +
                "3.Hold the position\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 127,\n" +
                "                    \"name\": \"Right Bulgarian Squat\",\n" +
                "                    \"url\": \"right_bulgarian_squat_127\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Put your one leg on the chair or stuff about the same height\n" +
                "2.Bent your knee to make your thigh parellel to the ground\n" +
                "3.Slowly go back\n" +
                "Breathing\n" +
                "Breathe out when squatting, breathe in when going back \",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 125,\n" +
                "                    \"name\": \"Glute Bridge\",\n" +
                "                    \"url\": \"glute_bridge_125\",\n" +
                "                    \"totalTime\": 20,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Lie flat on the floor with hands by your side\n" +
                "2.Feet should be placed shoudler width\n" +
                "3.Keep your hips and core tight\n" +
                "4.Do it slowly\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 112,\n" +
                "                    \"name\": \"Left Bear Plank Leg Kick\",\n" +
                "                    \"url\": \"left_bear_plank_leg_kick_112\",\n" +
                "                    \"totalTime\": 20,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Keep your back straight, don't sag your back\n" +
                "2.Keep toe pointing to the ground when you kicking leg\n" +
                "3.Do it slowly\n" +
                "4.Engage your butt, keep it tight\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 111,\n" +
                "                    \"name\": \"Right Bear Plank Leg Kick\",\n" +
                "                    \"url\": \"right_bear_plank_leg_kick_111\",\n" +
                "                    \"totalTime\": 20,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Keep your back straight, don't sag your back\n" +
                "2.Keep toe pointing to the ground when you kicking leg\n" +
                "3.Do it slowly\n" +
                "4.Engage your butt, keep it tight\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            }\n" +
                "]\n" +
                "        }";
    }

    /**
     * Lesson 20040001 runs the four push-up actions 122, 118, 123 and 110 three times, then four
     * stretches 143, 142, 132 and 128, sixteen steps in all. Each push-up round is 30 + 30 + 30 +
     * 20 = 110 s, so the three rounds take 330 s, and the stretches add 25 + 25 + 20 + 20 = 90 s,
     * for 420 s, which is 7 minutes, the same number as in time. Every id in actionSort has
     * exactly one entry in actionDataList, and no id is listed twice, so a lookup by id has only
     * one possible match in this lesson.
     */
    public String getChestBooster() {
        // The first list entry begins on the same line as the opening bracket, written as "[  {",
        // and its closing brace is indented less than the rest; whitespace between JSON tokens has
        // no meaning, so the parsed structure is the same as in the other lessons. The blank line
        // before the closing bracket is likewise only whitespace. The two triceps stretches, 142
        // and 143, are the only 25 s actions in this lesson; all other entries are 30 s or 20 s.
        // kcal is 38 and is given as a literal, with nothing in this method deriving it from the
        // actions.
        return "{\n" +
                "            \"lessonId\": 20040001,\n" +
                "                \"name\": \"Chest Booster\",\n" +
                "                \"time\": 7,\n" +
                "                \"day\": 30,\n" +
                "                \"desc\": \"Not only man but girls need to do chect exercise for muscules-building. If you have a strong muscle, your breast will become bigger and healthy. Have you ever wondered what the absolute best muscle-building movements for your chest are? Check this course, suitable for girl. \n" +
                "\n" +
                "This Progam is NOT intended for you, if you:\n" +
                "1.Are elderly(over 65 years old), pregnant, or disabled\n" +
                "2.Have diabetes, cardio diseases, lung diseases or other metabolic diseases\n" +
                "3.Have orthopedic conditions that are notyet healed\n" +
                "4.Are not suitable for exercise following your doctor's advice\",\n" +
                "                \"kcal\": 38,\n" +
                "                \"actionSort\": \"122,118,123,110,122,118,123,110,122,118,123,110,143,142,132,128\",\n" +
                "                \"descImg\": \"png_class_cover_07_chest_strethgen_with_hands\",\n" +
                "                \"actionDataList\": \n" +
                "[  {\n" +
                "            \"id\": 110,\n" +
                "                    \"name\": \"Knee Push ups\",\n" +
                "                    \"url\": \"knee_push_ups_110\",\n" +
                "                    \"totalTime\": 20,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Place your hand on the ground, shoulder width apart\n" +
                "2.Lower your torso to the ground until your elbow form a 90 degree angle\n" +
                "3.Engage your abs\n" +
                "Breathing\n" +
                "Breathe in when you push up, breathe out when coming down\",\n" +
                "                    \"readyTime\": 10\n" +
                "        },\n" +
                "            {\n" +
                "                \"id\": 118,\n" +
                "                    \"name\": \"Wide Psuh Ups\",\n" +
                "                    \"url\": \"wide_psuh_ups_118\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Place your hands  1.5 times shoulder width\n" +
                "2.Keep your back straight\n" +
                "Breathing\n" +
                "Breathe in when benting arm, breathe our when pushing up\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 122,\n" +
                "                    \"name\": \"Incline Push Ups\",\n" +
                "                    \"url\": \"incline_push_ups_122\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Place your hands on a table or chair of about 1m in height\n" +
                "2.Supporting yourself on your toes, keep your body in a straight line while doing push-ups\n" +
                "3.Engage your chest\n" +
                "Breathing\n" +
                "Breathe in when coming down, breathe out when pushing up\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 123,\n" +
                "                    \"name\": \"One Arm Push Ups\",\n" +
                "                    \"url\": \"one_arm_push_ups_123\",\n" +
                "                    \"totalTime\": 30,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Supporting yourself on your toes, keep your body in a straight line while doing push-ups\n" +
                "2.Bent your arm with one on 5cm height\n" +
                "3.Repeat with the other arm, continue to alternate arms\n" +
                "Breathing\n" +
                "Breathe in when coming down, breathe out when pushing up\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 128,\n" +
                "                    \"name\": \"Right Chest Stretch\",\n" +
                "                    \"url\": \"right_chest_stretch_128\",\n" +
                "                    \"totalTime\": 20,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Lift up your elbow to shoulder-height\n" +
                "2.Lunge forward \n" +
                "3.Hold the position\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 132,\n" +
                "                    \"name\": \"Left Chest Stretch\",\n" +
                "                    \"url\": \"left_chest_stretch_132\",\n" +
                "                    \"totalTime\": 20,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Keep your back flat and straight, do not sag your back\n" +
                "2.Grab the ground with your fingers\n" +
                "3.Brace your core to keep your body stable\n" +
                "Breathing\n" +
                "Breathe in when extending, breathe out when retracting\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 142,\n" +
                "                    \"name\": \"Right Triceps Stretch\",\n" +
                "                    \"url\": \"right_triceps_stretch_142\",\n" +
                "                    \"totalTime\": 25,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Bent elbow as far as you can\n" +
                "2.Pull your elbow to back with another arm\n" +
                "3.Do not pull so hard\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 143,\n" +
                "                    \"name\": \"Left Triceps Stretch\",\n" +
                "                    \"url\": \"left_triceps_stretch_143\",\n" +
                "                    \"totalTime\": 25,\n" +
                "                    \"desc\": \"Tips\n" +
                "1.Bent elbow as far as you can\n" +
                "2.Pull your elbow to back with another arm\n" +
                "3.Do not pull so hard\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                    \"readyTime\": 10\n" +
                "            }\n" +
                "\n" +
                "]\n" +
                "        }";
    }

    /**
     * Lesson 10000005 has seventeen steps: the eight actions 133, 129, 116, 135, 107, 139, 120,
     * 121, then the same run without the two Bird Dog steps (116, 135, 107, 139, 120, 121), then
     * 108, 109 and 136. The first run is seven 30 s steps plus 25 s for 135, giving 235 s; the
     * second run is 175 s; the last three add 30 + 20 + 20 = 70 s. Together 235 + 175 + 70 = 480
     * s, which is 8 minutes, the same number as in time. kcal is 87, a literal like every other
     * kcal value here.
     */
    public String getCoreWorkout() {
        // actionDataList holds two identical entries for id 116, both Glute Bridge Hold with
        // totalTime 30 and the same tips, so a lookup by id gets the same values whichever of the
        // two it finds, and the entry count here (twelve) is one more than the number of distinct
        // ids (eleven). V Crunch, id 135, is 25 s here but 30 s in 7mins Daily Awakening and
        // Insane Abs. This string is indented less deeply than the first three lessons; that
        // indentation sits between JSON tokens and does not change the parsed result.
        return "{\n" +
                "        \"lessonId\": 10000005,\n" +
                "            \"name\": \"Core Workout\",\n" +
                "            \"time\": 8,\n" +
                "            \"day\": 30,\n" +
                "            \"desc\": \"A strong core doesn't just look good, it makes it easier to do many physical activities. The core is formed by the diaphrag, the pelvic floor, transversus abdominis and multifidus, as well as the abs and obliques. Since there is no immediate support from bones, it has always been considered the weakest part of our body. In this regard, most abs workout only train the muscules instead of the core functions. Let's activate the core in this workout.\n" +
                "\n" +
                "This Progam is NOT intended for you, if you:\n" +
                "1.Are elderly(over 65 years old), pregnant, or disabled\n" +
                "2.Have diabetes, cardio diseases, lung diseases or other metabolic diseases\n" +
                "3.Have orthopedic conditions that are notyet healed\n" +
                "4.Are not suitable for exercise following your doctor's advice\",\n" +
                "            \"kcal\": 87,\n" +
                "            \"actionSort\": \"133,129,116,135,107,139,120,121,116,135,107,139,120,121,108,109,136\",\n" +
                "            \"descImg\": \"png_class_cover_03_powerful_core\",\n" +
                "            \"actionDataList\": \n" +
                "[\n" +
                "        {\n" +
                "            \"id\": 133,\n" +
                "                \"name\": \"Bird Dog(Left)\",\n" +
                "                \"url\": \"bird_dog_left_133\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips \n" +
                "1.Feel a stretch extending down from the ribs to the pelvis\n" +
                "2.Cross your leg more deeply\n" +
                "3.Arms overhead\n" +
                "Breathing\n" +
                "Avoid holding your breath during the stretch\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 129,\n" +
                "                \"name\": \"Bird Dogg(Right)\",\n" +
                "                \"url\": \"bird_dogg_right_129\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your back flat and straight, do not sag your back\n" +
                "2.Grab the ground with your fingers\n" +
                "3.Brace your core to keep your body stable\n" +
                "Breathing\n" +
                "Breathe in when extending, breathe out when retracting\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 116,\n" +
                "                \"name\": \"Glute Bridge Hold\",\n" +
                "                \"url\": \"glute_bridge_hold_116\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Lie flat on the floor with hands by your side\n" +
                "2.Feet should be placed shoudler width\n" +
                "3.Keep your hips and core tight\n" +
                "4.Hold at the top\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 135,\n" +
                "                \"name\": \"V Crunch\",\n" +
                "                \"url\": \"v_crunch_135\",\n" +
                "                \"totalTime\": 25,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Standing against a wall, hold to it with your elbows bent\n" +
                "2.Extend leg backward with the heel on the ground\n" +
                "3.Lower your hips\n" +
                "4.Feel a stretch in the calf\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 107,\n" +
                "                \"name\": \"Russian Twist\",\n" +
                "                \"url\": \"russian_twist_107\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your abs contracted throughout the exercise\n" +
                "2.While twisting your torso, focus on the contraction in your abs and obliques\n" +
                "3.Sit on the floor with your torso slightly leaning back\n" +
                "Breathing\n" +
                "Breathe out when rotating to the side, breathe in when coming back to center\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 139,\n" +
                "                \"name\": \"Plank With Knee To Elbow\",\n" +
                "                \"url\": \"plank_with_knee_to_elbow_139\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Place your hands shoulder width\n" +
                "2.Rotate body slightly when lifting knee to elbow\n" +
                "3.Bent elbow slightly\n" +
                "Breathing\n" +
                "Breathe out when lifting knee, breathe in when going back\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 120,\n" +
                "                \"name\": \"Plankgif\",\n" +
                "                \"url\": \"plankgif_120\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips \n" +
                "1.Form a straight line with your head, shoulders, back, hips, knees, andankles\n" +
                "2.Tighten your abs, and do not sag your back\n" +
                "3.Prop your body up hard\n" +
                "Breathing\n" +
                "Avoid holding your breath during the stretch\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 121,\n" +
                "                \"name\": \"Plank Leg Lift\",\n" +
                "                \"url\": \"plank_leg_lift_121\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your head,shoulder,back,hips,knees and ankles are at the same line\n" +
                "2.Lift your leg to the top while other part of body hold still\n" +
                "3.Keep ads tight\n" +
                "Breathing\n" +
                "Breathe out when lifting leg, breathe in when coming down\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 116,\n" +
                "                \"name\": \"Glute Bridge Hold\",\n" +
                "                \"url\": \"glute_bridge_hold_116\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Lie flat on the floor with hands by your side\n" +
                "2.Feet should be placed shoudler width\n" +
                "3.Keep your hips and core tight\n" +
                "4.Hold at the top\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 108,\n" +
                "                \"name\": \"Abs Stretch\",\n" +
                "                \"url\": \"abs_stretch_108\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your legs on the ground, and push upper body up to stretch abs\n" +
                "2.Keep arms perpemdicular to your torso\n" +
                "Breathing\n" +
                "Avoid holding your breath during the stretch\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 109,\n" +
                "                \"name\": \"Torso Stretch Right\",\n" +
                "                \"url\": \"torso_stretch_right_109\",\n" +
                "                \"totalTime\": 20,\n" +
                "                \"desc\": \"Tips \n" +
                "1.Feel a stretch extending down from the ribs to the pelvis\n" +
                "2.Cross your leg more deeply\n" +
                "3.Arms overhead\n" +
                "Breathing\n" +
                "Avoid holding your breath during the stretch\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 136,\n" +
                "                \"name\": \"Torso Stretch Left\",\n" +
                "                \"url\": \"torso_stretch_left_136\",\n" +
                "                \"totalTime\": 20,\n" +
                "                \"desc\": \"Tips\n" +
                "1. Put your hands behand your head\n" +
                "2.Keep your back straight, legs bent a little\n" +
                "3.Bent torso as you can\n" +
                "Breathing\n" +
                "Breathe in when benting, breathe out when going back\",\n" +
                "                \"readyTime\": 10\n" +
                "        }\n" +
                "]\n" +
                "    }";
    }

    /**
     * Lesson 20010001 has fourteen steps: the five actions 105, 119, 135, 107, 120 run twice, then
     * 135, 107, 104 and 108. Every action in this lesson is 30 s except Abs Stretch 108 at 60 s,
     * so the total is 13 × 30 + 60 = 450 s, 7.5 minutes against a time of 7. Actions 135 and 107
     * each appear three times in actionSort, more than any other id in this lesson, and 104 and
     * 108 appear once each, only in the closing part. kcal is 61 and is a literal.
     */
    public String getInsaneAbs() {
        // The list holds two identical entries for id 105, SingleLeg Sit-ups at 30 s, so a lookup
        // by id yields the same data from either, and the eight entries cover seven distinct ids.
        // Abs Stretch, id 108, is 60 s here while Core Workout gives the same id 30 s, so a shared
        // id does not mean a shared duration across lessons. The extra spaces after
        // "actionDataList": and the shallower indenting are whitespace between JSON tokens. The
        // url of each entry still ends with its own id, as in "singleleg_sit_ups_105".
        return "{\n" +
                "        \"lessonId\": 20010001,\n" +
                "            \"name\": \"Insane Abs\",\n" +
                "            \"time\": 7,\n" +
                "            \"day\": 30,\n" +
                "            \"desc\": \"Feeling good about your abs and the core strength? Then this course is made for you.To activate your abs with circuit training, this workout will pump up your abdominal muscules and bring yout physique to a whole new level.\n" +
                "\n" +
                "This Progam is NOT intended for you, if you:\n" +
                "1.Are elderly(over 65 years old), pregnant, or disabled\n" +
                "2.Have diabetes, cardio diseases, lung diseases or other metabolic diseases\n" +
                "3.Have orthopedic conditions that are notyet healed\n" +
                "4.Are not suitable for exercise following your doctor's advice\",\n" +
                "            \"kcal\": 61,\n" +
                "            \"actionSort\": \"105,119,135,107,120,105,119,135,107,120,135,107,104,108\",\n" +
                "            \"descImg\": \"png_class_cover_04_insane_abs\",\n" +
                "            \"actionDataList\":  \n" +
                "[\n" +
                "        {\n" +
                "            \"id\": 105,\n" +
                "                \"name\": \"SingleLeg Sit-ups\",\n" +
                "                \"url\": \"singleleg_sit_ups_105\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Raise your knee until your calf is parellel to the ground, with another leg on the ground\n" +
                "2.Reach your arms forward hard while crunching up\n" +
                "3.Keep your lower back on the ground\n" +
                "4.Engage your abs\n" +
                "Breathing\n" +
                "Breathe out while lifting the leg up, breathe in when coming dowm\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 119,\n" +
                "                \"name\": \"Knee Toucher\",\n" +
                "                \"url\": \"knee_toucher_119\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.When reaching your knees, contract your abs, especially upper ones\n" +
                "2.Keep your chin tucked in while pulling your neck back\n" +
                "3.Keep your lower back on the ground\n" +
                "Breathing\n" +
                "Breathe out when touching knees, breathe in when coming back\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 135,\n" +
                "                \"name\": \"V Crunch\",\n" +
                "                \"url\": \"v_crunch_135\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Standing against a wall, hold to it with your elbows bent\n" +
                "2.Extend leg backward with the heel on the ground\n" +
                "3.Lower your hips\n" +
                "4.Feel a stretch in the calf\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 107,\n" +
                "                \"name\": \"Russian Twist\",\n" +
                "                \"url\": \"russian_twist_107\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your abs contracted throughout the exercise\n" +
                "2.While twisting your torso, focus on the contraction in your abs and obliques\n" +
                "3.Sit on the floor with your torso slightly leaning back\n" +
                "Breathing\n" +
                "Breathe out when rotating to the side, breathe in when coming back to center\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 105,\n" +
                "                \"name\": \"SingleLeg Sit-ups\",\n" +
                "                \"url\": \"singleleg_sit_ups_105\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Raise your knee until your calf is parellel to the ground, with another leg on the ground\n" +
                "2.Reach your arms forward hard while crunching up\n" +
                "3.Keep your lower back on the ground\n" +
                "4.Engage your abs\n" +
                "Breathing\n" +
                "Breathe out while lifting the leg up, breathe in when coming dowm\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 120,\n" +
                "                \"name\": \"Plankgif\",\n" +
                "                \"url\": \"plankgif_120\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips \n" +
                "1.Form a straight line with your head, shoulders, back, hips, knees, andankles\n" +
                "2.Tighten your abs, and do not sag your back\n" +
                "3.Prop your body up hard\n" +
                "Breathing\n" +
                "Avoid holding your breath during the stretch\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 104,\n" +
                "                \"name\": \"Single Leg Crunch\",\n" +
                "                \"url\": \"single_leg_crunch_104\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1. Lift up your leg 90 degree to the ground\n" +
                "2.Control your leg when coming down, don't  put down so fast\n" +
                "3.Keep core tight when put down leg slowly\n" +
                "Breathing\n" +
                "Breathe in when you put leg down, breathe our when you crunch\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 108,\n" +
                "                \"name\": \"Abs Stretch\",\n" +
                "                \"url\": \"abs_stretch_108\",\n" +
                "                \"totalTime\": 60,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your legs on the ground, and push upper body up to stretch abs\n" +
                "2.Keep arms perpemdicular to your torso\n" +
                "Breathing\n" +
                "Avoid holding your breath during the stretch\",\n" +
                "                \"readyTime\": 10\n" +
                "        }\n" +
                "]\n" +
                "    }";
    }

    /**
     * Lesson 20030001 has sixteen steps: 113, 115, 112, 111, 112, 111, 126, 124, 115, 102, 100,
     * 103, 101, 126, 141, 140. Taking each duration from this lesson's list gives 20, 30, 30, 30,
     * 30, 30, 20, 30, 30, 20, 20, 20, 30, 20, 30, 30, which sums to 420 s, 7 minutes, the same
     * number as in time. Ids 112 and 111 repeat as a pair back to back, and 115 and 126 each
     * appear twice further apart. Right Side Leg Lift, id 100, is 20 s here but 30 s in 7mins
     * Daily Awakening.
     */
    public String getSlimmerLegs() {
        // The desc text carries figures such as 183 trainees, 69.7% and 2.19cm as plain text;
        // nothing in this code computes, checks or uses them. After the blank line its exclusion
        // heading starts with a space, and the desc ends with a line break before the closing
        // quote, so this description's text differs slightly in layout from the other lessons'. A
        // blank line also sits between two entries of actionDataList, which is whitespace between
        // JSON tokens. The list runs from 140 to 115, not in actionSort order, and each of its
        // twelve ids appears once.
        return "{\n" +
                "        \"lessonId\": 20030001,\n" +
                "            \"name\": \"Slimmer Legs\",\n" +
                "            \"time\": 7,\n" +
                "            \"day\": 30,\n" +
                "            \"desc\": \"Every girl wants to get a pair of perfect legs that are slim and toned. A total of 183 trainees participated in the 4-week test with this course, the success rate of leg slimming is up to 69.7%.Participants avaeraged a reduction of 2.19cm in thigh which would be the equivalent of 2 sizes smaller for jeans. If you strictly follow the exercise and diet plan, you can achieve more with it.\n" +
                " \n" +
                " This Progam is NOT intended for you, if you:\n" +
                "1.Are elderly(over 65 years old), pregnant, or disabled\n" +
                "2.Have diabetes, cardio diseases, lung diseases or other metabolic diseases\n" +
                "3.Have orthopedic conditions that are notyet healed\n" +
                "4.Are not suitable for exercise following your doctor's advice\n" +
                "\",\n" +
                "            \"kcal\": 34,\n" +
                "            \"actionSort\": \"113,115,112,111,112,111,126,124,115,102,100,103,101,126,141,140\",\n" +
                "            \"descImg\": \"png_class_cover_06_skinny_legs\",\n" +
                "            \"actionDataList\": \n" +
                "[\n" +
                "        {\n" +
                "            \"id\": 140,\n" +
                "                \"name\": \"Stretch Right\",\n" +
                "                \"url\": \"stretch_right_140\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Maintain upper body still and face to the front\n" +
                "2.Make sure that two feet step astride as far as possible\n" +
                "3.Tighten the leg and the hip\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 141,\n" +
                "                \"name\": \"Stretch Left\",\n" +
                "                \"url\": \"stretch_left_141\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Maintain upper body still and face to the front\n" +
                "2.Make sure that two feet step astride as far as possible\n" +
                "3.Tighten the leg and the hip\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 100,\n" +
                "                \"name\": \"LRight Side Leg Lift\",\n" +
                "                \"url\": \"lright_side_leg_lift_100\",\n" +
                "                \"totalTime\": 20,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Lie on your side with the toes pointing down slightly\n" +
                "2.Engage the outside of your hip\n" +
                "3.Bend your bodyover forward slightly\n" +
                "Breathing\n" +
                "Breathe out when lifting the leg, breathe in when coming back\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 101,\n" +
                "                \"name\": \"Right Side-Lying Leg Back Kick\",\n" +
                "                \"url\": \"right_side_lying_leg_back_kick_101\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your body still except the swinging leg\n" +
                "2.Try to fully extend your leg back and up\n" +
                "3.Engage the outside of your hip\n" +
                "4.Keep your core tight\n" +
                "Breathing\n" +
                "Breath in when retracting the leg, breathe out when extending\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 102,\n" +
                "                \"name\": \"Left Side Leg Lift\",\n" +
                "                \"url\": \"left_side_leg_lift_102\",\n" +
                "                \"totalTime\": 20,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Lie on your side with the toes pointing down slightly\n" +
                "2.Engage the outside of your hip\n" +
                "3.Bend your bodyover forward slightly\n" +
                "Breathing\n" +
                "Breathe out when lifting the leg, breathe in when coming back\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "\n" +
                "        {\n" +
                "            \"id\": 103,\n" +
                "                \"name\": \"Left Side-Lying Leg Back Kick\",\n" +
                "                \"url\": \"left_side_lying_leg_back_kick_103\",\n" +
                "                \"totalTime\": 20,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your body still except the swinging leg\n" +
                "2.Try to fully extend your leg back and up\n" +
                "3.Engage the outside of your hip\n" +
                "4.Keep your core tight\n" +
                "Breathing\n" +
                "Breath in when retracting the leg, breathe out when extending\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 124,\n" +
                "                \"name\": \"Squat\",\n" +
                "                \"url\": \"squat_124\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Stand with feet just wider than hip width\n" +
                "2.Hips stacked over knees, knees over ankles\n" +
                "3.Lower your body when thigh is parelle to the ground\n" +
                "4.Drive your body back with hips and front thigh\n" +
                "Breathing\n" +
                "Breath in when squatting, breathe out when standing up\n" +
                "\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 126,\n" +
                "                \"name\": \"Half Squat\",\n" +
                "                \"url\": \"half_squat_126\",\n" +
                "                \"totalTime\": 20,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your back straight\n" +
                "2.Hips higher than the knees\n" +
                "3.Make sure that knees follow the toes\n" +
                "4.Place your heels shoulder-width apart\n" +
                "Breathing\n" +
                "Breathe in when squatting, breathe out when standing up\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 111,\n" +
                "                \"name\": \"Right Bear Plank Leg Kick\",\n" +
                "                \"url\": \"right_bear_plank_leg_kick_111\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your back straight, don't sag your back\n" +
                "2.Keep toe pointing to the ground when you kicking leg\n" +
                "3.Do it slowly\n" +
                "4.Engage your butt, keep it tight\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 112,\n" +
                "                \"name\": \"Left Bear Plank Leg Kick\",\n" +
                "                \"url\": \"left_bear_plank_leg_kick_112\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your back straight, don't sag your back\n" +
                "2.Keep toe pointing to the ground when you kicking leg\n" +
                "3.Do it slowly\n" +
                "4.Engage your butt, keep it tight\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 113,\n" +
                "                \"name\": \"Squat Cushion\",\n" +
                "                \"url\": \"squat_cushion_113\",\n" +
                "                \"totalTime\": 20,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Keep your feet shoulder width apart\n" +
                "2.Slightly jump and squat with tight butt and back\n" +
                "3.Keep your knee and toe at the same line\n" +
                "Breathing\n" +
                "Breathe in when standing up, breathe our when squatting\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 115,\n" +
                "                \"name\": \"Lunge\",\n" +
                "                \"url\": \"lunge_115\",\n" +
                "                \"totalTime\": 30,\n" +
                "                \"desc\": \"Tips\n" +
                "1.Lower body until thigh is parallel to the floor\n" +
                "2.Dont let knee go past toe\n" +
                "3.Press into heel to drive back up\n" +
                "4.Repeat on the other side, continue to alternate legs\n" +
                "Breathing\n" +
                "Breath in when lunge, breathe our when stand back\",\n" +
                "                \"readyTime\": 10\n" +
                "        }\n" +
                "\n" +
                "]\n" +
                "    }";
    }

    /**
     * Lesson 10000001 has eighteen steps: the eight-step round 134, 126, 106, 114, 134, 117, 126,
     * 120 run twice, then 138 and 137. Each round has six 30 s steps plus Burpee 114 and Plank 120
     * at 60 s each, so 300 s; two rounds plus 30 + 30 give 660 s. Adding readyTime of 10 s for all
     * 18 steps gives 840 s, which is 14 minutes, the number in time; the same sum for 7mins Daily
     * Awakening gives 560 s against its time of 7, so no one formula over the shown data yields
     * time for all seven lessons.
     */
    public String getWeightLoss() {
        // Keys and values here are spaced differently from the other lessons, such as "time":  14
        // and "actionDataList" :, and most keys lack a space after the colon; JSON ignores
        // whitespace between tokens, so the parsed fields match in kind and name. Entry 120 is
        // named "Plank" here while the same id and url are named "Plankgif" in Core Workout and
        // Insane Abs, so an action's name is set per lesson, not per id. Ids 134 and 126 each
        // appear four times in actionSort. The two blank lines and extra spaces before the closing
        // bracket are also only whitespace.
        return "{\n" +
                "        \"lessonId\": 10000001,\n" +
                "            \"name\": \"Weight Loss\",\n" +
                "            \"time\":  14,\n" +
                "            \"day\":   30,\n" +
                "            \"desc\": \"HIIT,or high-intensity interval training, is a training technique alternating short periods of all-out exercise with less intensive recovery periods.It will torch maximun calories in a minimun amount of time and keep burning body fat even after the workout ends. A great training solution for those who live a fast-paced, modern life.\n" +
                "\n" +
                "This Progam is NOT intended for you, if you: \n" +
                " 1.Are elderly(over 65 years old), pregnant, or disabled\n" +
                " 2.Have diabetes, cardio diseases, lung diseases or other metabolic diseases\n" +
                " 3.Have orthopedic conditions that are notyet healed\n" +
                " 4.Are not suitable for exercise following your doctor's advice\",\n" +
                "            \"kcal\":  133,\n" +
                "            \"actionSort\":\"134,126,106,114,134,117,126,120,134,126,106,114,134,117,126,120,138,137\",\n" +
                "            \"descImg\": \"png_class_cover_01_weight_lossing\",\n" +
                "            \"actionDataList\" : \n" +
                "[\n" +
                "        {\n" +
                "            \"id\": 134,\n" +
                "                \"name\":\"Scissor Jump\",\n" +
                "                \"url\":\"scissor_jump_134\",\n" +
                "                \"totalTime\":30,\n" +
                "                \"desc\":\"Tips \n" +
                "1.Keep entire body tight\n" +
                "2.Relax your ankles and knees\n" +
                "3.Swag your torso follwing with legs\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 126,\n" +
                "                \"name\":\"Half Squat\",\n" +
                "                \"url\":\"half_squat_126\",\n" +
                "                \"totalTime\":30,\n" +
                "                \"desc\":\"Tips\n" +
                "1.Keep your back straight\n" +
                "2.Hips higher than the knees\n" +
                "3.Make sure that knees follow the toes\n" +
                "4.Place your heels shoulder-width apart\n" +
                "Breathing\n" +
                "Breathe in when squatting, breathe out when standing up\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 106,\n" +
                "                \"name\":\"Hop\",\n" +
                "                \"url\":\"hop_106\",\n" +
                "                \"totalTime\":30,\n" +
                "                \"desc\":\"Tips\n" +
                "1.Bend your hips and knees a little, letting them work together\n" +
                "2.Keep your lower back straight\n" +
                "3.Lean slightly forward\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 117,\n" +
                "                \"name\":\"Jumping Jack\",\n" +
                "                \"url\":\"jumping_jack_117\",\n" +
                "                \"totalTime\":30,\n" +
                "                \"desc\":\"Tips\n" +
                "1.Keep straight with your core tight\n" +
                "2.Clap your hands overhand\n" +
                "3.Stand with feet hip-width apart\n" +
                "4.Jspeed up\n" +
                "Breathing\n" +
                "Breathe in when raising arms, breathe out when coming down\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 114,\n" +
                "                \"name\":\"Burpee\",\n" +
                "                \"url\":\"burpee_114\",\n" +
                "                \"totalTime\":60,\n" +
                "                \"desc\":\"Tips\n" +
                "1.Engage in your entire body,your heart and breathing rates will get faster after a couple reps\n" +
                "2.Keep abs tight, speed up as you can\n" +
                "3.Clap your hands over head\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 120,\n" +
                "                \"name\":\"Plank\",\n" +
                "                \"url\":\"plankgif_120\",\n" +
                "                \"totalTime\":60,\n" +
                "                \"desc\":\"Tips \n" +
                "1.Form a straight line with your head, shoulders, back, hips, knees, andankles\n" +
                "2.Tighten your abs, and do not sag your back\n" +
                "3.Prop your body up hard\n" +
                "Breathing\n" +
                "Avoid holding your breath during the stretch\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 138,\n" +
                "                \"name\":\"Calf Stretch Against Wall(left)\",\n" +
                "                \"url\":\"calf_stretch_against_wall_left_138\",\n" +
                "                \"totalTime\":30,\n" +
                "                \"desc\":\"Tips\n" +
                "1.Standing against a wall, hold to it with your elbows bent\n" +
                "2.Extend leg backward with the heel on the ground\n" +
                "3.Lower your hips\n" +
                "4.Feel a stretch in the calf\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 137,\n" +
                "                \"name\":\"Calf Stretch Against Wall(right)\",\n" +
                "                \"url\":\"calf_stretch_against_wall_right_137\",\n" +
                "                \"totalTime\":30,\n" +
                "                \"desc\":\"Tips\n" +
                "1.Standing against a wall, hold to it with your elbows bent\n" +
                "2.Extend leg backward with the heel on the ground\n" +
                "3.Lower your hips\n" +
                "4.Feel a stretch in the calf\n" +
                "Breathing\n" +
                "Do not hold your breath\",\n" +
                "                \"readyTime\": 10\n" +
                "        }\n" +
                "\n" +
                "\n" +
                "  ]\n" +
                "    }";
    }
}
